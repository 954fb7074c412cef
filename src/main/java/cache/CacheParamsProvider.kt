package cache

import m7.PreferencesStorage

/**
 * How long, in ms, a fetched update check is reused. A debug build reads it from settings, falling back to the release value.
 */
class CacheParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): Long = preferencesStorage.getLong(KEY, release())

    fun release(): Long = 3_600_000L

    companion object {
        const val KEY = "CacheConfigProvider.KEY_CACHE_DURATION"
    }
}
