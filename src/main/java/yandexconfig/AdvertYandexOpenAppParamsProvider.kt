package yandexconfig

import m7.PreferencesStorage

/**
 * Yandex open-app ad unit. A debug build reads it from settings, falling back to the release value.
 */
class AdvertYandexOpenAppParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<YANDEX_OPEN_APP_AD_UNIT_ID>"

    companion object {
        const val KEY = "AdvertYandexOpenAppParamsProvider.KEY_YANDEX_OPEN_APP_KEY"
    }
}
