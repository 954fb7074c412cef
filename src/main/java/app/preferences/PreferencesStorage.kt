/*
 * Lets preferences code use app.storage.PreferencesStorage by another name, same type.
 */
package app.preferences

typealias PreferencesStorage = app.storage.PreferencesStorage
