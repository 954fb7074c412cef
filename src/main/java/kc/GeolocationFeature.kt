/*
 * Lets kc code name app.feature.GeolocationFeature without importing that package.
 */
package kc

typealias GeolocationFeature = app.feature.GeolocationFeature
