package urlconfig

import m7.PreferencesStorage

/**
 * Base URL of the geolocation host. A debug build reads it from settings, falling back to the release value.
 */
class GapiUrlProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "https://geo.example/"

    companion object {
        const val KEY = "GapiUrlProvider.KEY_URL"
    }
}
