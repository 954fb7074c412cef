// Stand-in for the ad network SDKs (Google Mobile Ads, Yandex Mobile Ads): no ads are fetched; each
// call does what the SDK would report, and what was shown is kept for a reader to see.
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.advertisement.network.AdNetworkService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

open class AdNetworkStandIn(val name: String) : AdNetworkService {
    /** Whether the SDK may serve ads (initialised, consent given). */
    val state = MutableStateFlow(true)
    var consentGiven = true
    var interstitialLoaded = false
        private set
    val shown = mutableListOf<String>()
    private var banner: View? = null

    override fun adState(): Flow<Boolean> = state

    override suspend fun showBanner(activity: Activity, container: ViewGroup, adUnitId: String, width: Int, position: Int) {
        destroyBanner()
        val view = View(activity).apply { tag = "$name:$adUnitId:$position" }
        container.addView(view)
        banner = view
        shown += "banner:$adUnitId"
    }

    override suspend fun showOpenApp(activity: Activity, adUnitId: String): Boolean {
        shown += "openApp:$adUnitId"
        return true
    }

    override suspend fun checkConsent(): Boolean = consentGiven

    override fun isInterstitialLoaded(): Boolean = interstitialLoaded

    override suspend fun showInterstitial(): Boolean {
        if (!interstitialLoaded) return false
        interstitialLoaded = false
        shown += "interstitial"
        return true
    }

    override suspend fun loadInterstitial(context: Context, adUnitId: String) {
        interstitialLoaded = true
    }

    override fun destroyBanner() {
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        banner = null
    }
}

/** Stand-in for the Google Mobile Ads SDK. */
class GoogleAdNetwork : AdNetworkStandIn("google")

/** Stand-in for the Yandex Mobile Ads SDK. */
class YandexAdNetwork : AdNetworkStandIn("yandex")
