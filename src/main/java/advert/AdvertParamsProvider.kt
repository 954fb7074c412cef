/*
 * Produces the AdvertParams value that holds the ad rules. release() packs fixed constants, while
 * debug() asks PreferencesStorage for each value under a public key, with that same constant as
 * the default, so an unset key gives the release result. The build type passes through unchanged
 * in both.
 */
package advert

import com.vpnapp.globalconfig.build.FlavorBuildType
import m7.PreferencesStorage

data class AdvertParams(
    val isEnabled: Boolean,
    val interstitialIntervalMillis: Long,
    val openAppMaxPerDay: Int,
    val buildType: FlavorBuildType,
)

/**
 * Advert rules. A debug build reads each value from settings, falling back to the release value.
 */
class AdvertParamsProvider(
    private val preferencesStorage: PreferencesStorage,
    private val buildType: FlavorBuildType,
) {
    fun debug(): AdvertParams = AdvertParams(
        isEnabled = preferencesStorage.getBoolean(KEY_SHOW_FULL_SCREEN_ADV, IS_ENABLED),
        interstitialIntervalMillis = preferencesStorage.getLong(KEY_ADVERT_INTERVAL, INTERSTITIAL_INTERVAL_MILLIS),
        openAppMaxPerDay = preferencesStorage.getInt(KEY_ADVERT_COUNT, OPEN_APP_MAX_PER_DAY),
        buildType = buildType,
    )

    fun release(): AdvertParams = AdvertParams(IS_ENABLED, INTERSTITIAL_INTERVAL_MILLIS, OPEN_APP_MAX_PER_DAY, buildType)

    /**
     * The KEY_ constants are public so other code can write the values debug() reads. The defaults
     * stay private, so release() is the only way to get them as a set.
     */
    companion object {
        const val KEY_SHOW_FULL_SCREEN_ADV = "AdvertParamsProvider.KEY_SHOW_FULL_SCREEN_ADV"
        const val KEY_ADVERT_COUNT = "AdvertParamsProvider.KEY_ADVERT_COUNT"
        const val KEY_ADVERT_INTERVAL = "AdvertParamsProvider.KEY_ADVERT_INTERVAL"
        private const val IS_ENABLED = true
        // 60_000L milliseconds is one minute.
        private const val INTERSTITIAL_INTERVAL_MILLIS = 60_000L
        private const val OPEN_APP_MAX_PER_DAY = 3
    }
}
