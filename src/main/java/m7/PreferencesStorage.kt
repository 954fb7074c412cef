/*
 * Lets m7 code name app.storage.PreferencesStorage without importing that package.
 */
package m7

typealias PreferencesStorage = app.storage.PreferencesStorage
