package urlconfig

import m7.PreferencesStorage

/**
 * Base URL of the API host. A debug build reads it from settings, falling back to the release value.
 */
class UrlProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "https://api.example/"

    companion object {
        const val KEY = "UrlProvider.KEY_URL"
    }
}
