/*
 * Makes app.storage.PreferencesStorage available in package preferences under the same name.
 */
package preferences

typealias PreferencesStorage = app.storage.PreferencesStorage
