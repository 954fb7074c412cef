/*
 * Exposes the app's geolocation feature type under this package's name.
 */
package geolocation

typealias GeolocationFeature = app.feature.GeolocationFeature
