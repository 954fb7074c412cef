package yandexconfig

import m7.PreferencesStorage

/**
 * AppMetrica API key. A debug build reads it from settings, falling back to the release value.
 */
class AppMetricaParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<APP_METRICA_API_KEY>"

    companion object {
        const val KEY = "AppMetricaParamsProvider.KEY_API_KEY"
    }
}
