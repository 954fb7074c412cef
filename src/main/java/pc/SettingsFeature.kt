/*
 * Makes app.feature.SettingsFeature available in package pc under the same name.
 */
package pc

typealias SettingsFeature = app.feature.SettingsFeature
