package connection

import m7.PreferencesStorage

/**
 * Connection timeout in ms. A debug build reads it from settings, falling back to the release value.
 */
class ConnectionParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): Long = preferencesStorage.getLong(KEY, release())

    fun release(): Long = 10_000L

    companion object {
        const val KEY = "ConnectionParamsProvider.KEY_CONNECTION_DURATION"
    }
}
