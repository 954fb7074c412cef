package urlconfig

import m7.PreferencesStorage

/**
 * Base URL of the telegraph host. A debug build reads it from settings, falling back to the release value.
 */
class TelegraphParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "https://telegraph.example/"

    companion object {
        const val KEY = "TelegraphUrlProvider.KEY_URL"
    }
}
