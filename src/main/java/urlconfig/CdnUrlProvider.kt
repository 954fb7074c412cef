package urlconfig

import m7.PreferencesStorage

/**
 * Base URL of the CDN host. A debug build reads it from settings, falling back to the release value.
 */
class CdnUrlProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "https://cdn.example/"

    companion object {
        const val KEY = "CdnUrlProvider.KEY_URL"
    }
}
