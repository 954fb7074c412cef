/*
 * Supplies the open-app ad unit id: debug() goes through PreferencesStorage, and release() always
 * returns the fixed default without reading storage.
 */
package adconfig

import m7.PreferencesStorage

class AdvertOpenAppParamsProvider(private val preferencesStorage: PreferencesStorage) {
    /**
     * The storage read passes getDefaultOpenAppId() as its fallback argument.
     */
    fun getOpenAppKey(): String =
        preferencesStorage.getString(
            KEY_GOOGLE_OPEN_APP_KEY,
            getDefaultOpenAppId(),
        )

    fun getDefaultOpenAppId(): String = "<OPEN_APP_AD_UNIT_ID>"

    fun debug(): String = getOpenAppKey()

    fun release(): String = getDefaultOpenAppId()

    companion object {
        private const val KEY_GOOGLE_OPEN_APP_KEY =
            "AdvertOpenAppParamsProvider.KEY_GOOGLE_OPEN_APP_KEY"
    }
}
