/*
 * Exposes the app's advertisement feature type under this package's name.
 */
package gc

typealias AdvertisementFeature = app.feature.AdvertisementFeature
