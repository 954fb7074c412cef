/*
 * Returns the app's available update version and store link. When the last remote lookup is recent
 * enough it serves a stored copy, and otherwise it reads the remote config. The remote path
 * chooses the version entry by build type, fixes the link for store builds and saves the result
 * while keeping the stored current version. It then stamps the request time so later calls reuse
 * the result. saveAppVersion writes only the current version and keeps the stored available
 * version and link.
 */
package app.update2

import com.vpnapp.globalconfig.build.FlavorBuildType

import remoteconfig.EncryptedConfigFetcher
import app.update.model.Result
import app.config.GlobalConfig
import logging.Logger
import mapper.AppVersionMapper
import model.AppVersion
import preferences.PreferencesStorage
import repository.AppUpdateRepository
import storage.AppVersionForFeaturesStorage
import utils.VersionUtils

class AppUpdateRepositoryImpl(
    private val appVersionForFeaturesStorage: AppVersionForFeaturesStorage,
    private val versionUtils: VersionUtils,
    private val globalConfig: GlobalConfig,
    private val api: EncryptedConfigFetcher,
    private val preferencesStorage: PreferencesStorage,
) : AppUpdateRepository {

    override suspend fun fetchUpdate(): Pair<Result, String?> {
        val previousRequestTime =
            preferencesStorage.getLong("AppUpdateRepositoryImpl.PREFERENCES_KEY_PREVIOUS_REQUEST_TIME")
        val currentVersion = getCurrentVersion()
        val currentTime = System.currentTimeMillis()
        // Within the cache window the stored record is used without a fetch: a previous time of
        // 1000, a current time of 1500 and a cacheTime of 600 give 500 < 600, so the local branch
        // runs.
        if ((currentTime - previousRequestTime) < globalConfig.cacheTime) {
            val localResult = AppVersionMapper.toLocalVersion(appVersionForFeaturesStorage.get())
            Logger.log("App Version AVAILABLE (local) = ${localResult.availableVersion}")
            Logger.log("App Version CURRENT (local) = $currentVersion")
            Logger.log("App Version URL (local) = ${localResult.url}")
            return Result(availableVersion = localResult.availableVersion, currentVersion = currentVersion) to localResult.url
        }
        // The APK build looks up the remote version for this fixed country code
        val country = "de"
        // A null config leaves res null, so every branch below yields a null version.
        val res = api.fetchConfig()?.android
        // There is no else branch, so these four cases cover every build type.
        val remoteVersion = when (globalConfig.advertParams.buildType) {
            FlavorBuildType.FREE_APK -> when (country.lowercase()) {
                "de" -> res?.apkDe
                "us" -> res?.apkUs
                "id" -> res?.apkId
                "tr" -> res?.apkTr
                "in" -> res?.apkIn
                "gb" -> res?.apkGb
                "mx" -> res?.apkMx
                "fr" -> res?.apkFr
                "ca" -> res?.apkCa
                "jp" -> res?.apkJp
                else -> null
            }

            FlavorBuildType.PLAY_MARKET -> res?.playMarket
            FlavorBuildType.AMAZON -> res?.amazon
            FlavorBuildType.HUAWEI -> res?.huawei
        }
        // The three store builds get a fixed link; only FREE_APK, the remaining build type, takes
        // its link from the remote entry.
        val url = when (globalConfig.advertParams.buildType) {
            FlavorBuildType.PLAY_MARKET -> "https://play.google.com/store/apps/details?id=com.example.app"
            FlavorBuildType.AMAZON -> "amzn://apps/android?asin=ASIN_PLACEHOLDER"
            FlavorBuildType.HUAWEI -> "https://appgallery.huawei.com/app/APP_ID_PLACEHOLDER"
            else -> remoteVersion?.url
        }
        Logger.log("App Version URL (remote) = ${url}")
        Logger.log("App Version buildType (remote) = ${globalConfig.advertParams.buildType}")
        Logger.log("App Version AVAILABLE (remote) = ${remoteVersion?.version}")
        Logger.log("App Version CURRENT (remote) = $currentVersion")
        // The stored current version is kept, and only the available version and link are
        // replaced.
        appVersionForFeaturesStorage.set(
            AppVersionMapper.fromRemote(
                AppVersion(
                    version = appVersionForFeaturesStorage.get()?.version,
                    availableVersion = remoteVersion?.version,
                    url = url
                )
            )
        )
        // The time is written even when the remote values are null, so those nulls are served from
        // storage until the cache window passes.
        preferencesStorage.putLong(currentTime, "AppUpdateRepositoryImpl.PREFERENCES_KEY_PREVIOUS_REQUEST_TIME")
        return Result(availableVersion = remoteVersion?.version, currentVersion = currentVersion) to url
    }

    override fun getCurrentVersion(): String {
        return versionUtils.getVersionName()
    }

    override suspend fun getLocalAppVersion() =
        AppVersionMapper.toLocalResult(appVersionForFeaturesStorage.get())

    override suspend fun saveAppVersion(version: String) {
        // Replaces only version, rereading storage so the available version and link stay as they
        // were.
        appVersionForFeaturesStorage.set(
            AppVersionMapper.fromRemote(
                AppVersion(
                    version = version,
                    availableVersion = appVersionForFeaturesStorage.get()?.availableVersion,
                    url = appVersionForFeaturesStorage.get()?.url,
                )
            )
        )
    }

}
