/*
 * An implementation of PopupFeature that declares no members of its own.
 */
package app.popup

import app.feature.PopupFeature

class PopupFeatureImpl : PopupFeature
