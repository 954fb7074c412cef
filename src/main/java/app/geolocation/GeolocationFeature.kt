/*
 * Lets the app.geolocation package name the feature interface without importing app.feature.
 */
package app.geolocation

typealias GeolocationFeature = app.feature.GeolocationFeature
