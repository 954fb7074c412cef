package creepy

import m7.PreferencesStorage

/**
 * Base64 AES key of the telegraph answers (versions.json). A debug build reads it from settings, falling back to the release value.
 */
class CreepyTelegraphParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<TELEGRAPH_AES_KEY_BASE64>"

    companion object {
        const val KEY = "CreepyTelegraphParamsProvider.KEY_CREEPY"
    }
}
