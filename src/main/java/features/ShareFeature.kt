/*
 * Exposes the app's share feature type under this package's name.
 */
package features

typealias ShareFeature = app.feature.ShareFeature
