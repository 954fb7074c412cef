/*
 * Wraps one private SharedPreferences file with typed reads and writes. Reads return the caller's
 * default when a key is missing. Writes go through apply(), so the new value is readable at once
 * while the disk write happens later.
 */
package app.storage

import android.content.Context

/**
 * The app's one key-value store, on SharedPreferences. Writers take the value first, then the key.
 */
class PreferencesStorage(context: Context) {

    /**
     * MODE_PRIVATE keeps the file to this app; it is opened once per instance.
     */
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A missing key and a stored null both yield default.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, null) ?: default

    fun putString(value: String, key: String) = preferences.edit().putString(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = preferences.getLong(key, default)

    fun putLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

    /**
     * Reading a key stored under another type throws ClassCastException.
     */
    fun getInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(value: Boolean, key: String) = preferences.edit().putBoolean(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        // Renaming the file starts an empty store; values saved under the old name are no longer
        // read.
        const val FILE_NAME = "app_preferences"
    }
}
