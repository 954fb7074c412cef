/*
 * Supplies the banner ad unit id: debug() returns the value stored in PreferencesStorage, and
 * release() always returns the built-in default.
 */
package adconfig

import m7.PreferencesStorage

class AdvertBannerParamsProvider(private val preferencesStorage: PreferencesStorage) {
    /**
     * Passes getDefaultBannerId() to getString as the fallback argument for the key.
     */
    fun getBannerKey(): String =
        preferencesStorage.getString(
            KEY_GOOGLE_BANNER_KEY,
            getDefaultBannerId(),
        )

    fun getDefaultBannerId(): String = "<BANNER_AD_UNIT_ID>"

    fun debug(): String = getBannerKey()

    fun release(): String = getDefaultBannerId()

    companion object {
        private const val KEY_GOOGLE_BANNER_KEY = "AdvertBannerParamsProvider.KEY_GOOGLE_BANNER_KEY"
    }
}
