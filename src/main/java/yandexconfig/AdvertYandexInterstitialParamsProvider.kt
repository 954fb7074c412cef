package yandexconfig

import m7.PreferencesStorage

/**
 * Yandex interstitial ad unit. A debug build reads it from settings, falling back to the release value.
 */
class AdvertYandexInterstitialParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): String = preferencesStorage.getString(KEY, release())

    fun release(): String = "<YANDEX_INTERSTITIAL_AD_UNIT_ID>"

    companion object {
        const val KEY = "AdvertYandexInterstitialParamsProvider.KEY_YANDEX_INTERSTITIAL_KEY"
    }
}
