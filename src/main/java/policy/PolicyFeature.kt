/*
 * Re-exports PolicyFeature and PopupFeature from app.feature into package policy, names unchanged.
 */
package policy

typealias PolicyFeature = app.feature.PolicyFeature
typealias PopupFeature = app.feature.PopupFeature
