/*
 * Supplies the interstitial ad unit id in two ways: debug() reads it from PreferencesStorage,
 * while release() always returns the hard-coded default and never touches storage.
 */
package adconfig

import m7.PreferencesStorage

class AdvertInterstitialParamsProvider(private val preferencesStorage: PreferencesStorage) {
    /**
     * getDefaultInterstitialId() is the fallback argument passed to getString.
     */
    fun getInterstitialKey(): String =
        preferencesStorage.getString(
            KEY_GOOGLE_INTERSTITIAL_KEY,
            getDefaultInterstitialId(),
        )

    fun getDefaultInterstitialId(): String = "<INTERSTITIAL_AD_UNIT_ID>"

    fun debug(): String = getInterstitialKey()

    fun release(): String = getDefaultInterstitialId()

    companion object {
        private const val KEY_GOOGLE_INTERSTITIAL_KEY =
            "AdvertInterstitialParamsProvider.KEY_GOOGLE_INTERSTITIAL_KEY"
    }
}
