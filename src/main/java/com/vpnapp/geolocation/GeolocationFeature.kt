/*
 * Exposes the app's geolocation feature type under this package's name.
 */
package com.vpnapp.geolocation

typealias GeolocationFeature = app.feature.GeolocationFeature
