/*
 * Exposes the app's update feature type under this package's name.
 */
package hc

typealias AppUpdateFeature = app.feature.AppUpdateFeature
