/*
 * Shares an app link through the system share sheet. The build type decides which download or
 * store address is sent, and that address goes out as plain text in an ACTION_SEND chooser started
 * from the given context.
 */
package app.share

import android.content.Context
import android.content.Intent
import com.vpnapp.globalconfig.build.FlavorBuildType
import app.config.GlobalConfig
import features.ShareFeature
import strings.AppStrings
import app.urls.WebsiteUrls

class AppShareHandler(
    private val context: Context,
    private val globalConfig: GlobalConfig,
) : ShareFeature {
    override fun share(isoCode: String) {
        // The when has no else branch, so each build type needs its own case; only FREE_APK uses
        // isoCode.
        val url =
            when (globalConfig.buildParams.buildType) {
                FlavorBuildType.FREE_APK -> WebsiteUrls.getDownloadUrl(isoCode)
                FlavorBuildType.PLAY_MARKET -> "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                FlavorBuildType.AMAZON -> "amzn://apps/android?asin=YOUR_ASIN"
                FlavorBuildType.HUAWEI -> "https://appgallery.huawei.com/app/YOUR_APP_ID"
            }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        shareIntent.type = "text/plain"

        val chooserIntent = Intent.createChooser(shareIntent, context.getString(AppStrings.shareChooserTitle))
        // The new-task flag lets startActivity run from a context that may not be an activity.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }
}
