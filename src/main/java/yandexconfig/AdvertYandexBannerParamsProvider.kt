package yandexconfig

import m7.PreferencesStorage

/**
 * Yandex banner ad unit. A debug build reads it from settings, falling back to the release value.
 */
class AdvertYandexBannerParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<YANDEX_BANNER_AD_UNIT_ID>"

    companion object {
        const val KEY = "AdvertYandexBannerParamsProvider.KEY_YANDEX_BANNER_KEY"
    }
}
