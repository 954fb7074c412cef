/*
 * Lets nc code name app.feature.ServerFeature without importing that package.
 */
package nc

typealias ServerFeature = app.feature.ServerFeature
