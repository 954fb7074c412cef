package creepy

import m7.PreferencesStorage

/**
 * Base64 AES key of the VPN server config. A debug build reads it from settings, falling back to the release value.
 */
class CreepyParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<CONFIG_AES_KEY_BASE64>"

    companion object {
        const val KEY = "CreepyConfigParams.KEY_CREEPY"
    }
}
