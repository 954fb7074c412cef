/*
 * Lets mc code name app.feature.PopupFeature without importing that package.
 */
package mc

typealias PopupFeature = app.feature.PopupFeature
