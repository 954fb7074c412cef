/*
 * Keeps the last AppVersion in preferences as a JSON string under one fixed key: set encodes and
 * writes it, and get reads and decodes it.
 */
package storage

import app.storage.PreferencesStorage
import kotlinx.serialization.json.Json
import model.AppVersion

/**
 * Keeps the last known [AppVersion] in the preferences, as JSON.
 */
class AppVersionForFeaturesStorage(private val preferencesStorage: PreferencesStorage) {
    /**
     * This yields null when getString does; a stored string that is not valid AppVersion JSON
     * makes decodeFromString throw.
     */
    fun get(): AppVersion? =
        preferencesStorage.getString(KEY)?.let { Json.decodeFromString(AppVersion.serializer(), it) }

    fun set(version: AppVersion) = preferencesStorage.putString(Json.encodeToString(AppVersion.serializer(), version), KEY)

    companion object {
        private const val KEY = "AppVersionForFeaturesStorage.KEY_APP_VERSION"
    }
}
