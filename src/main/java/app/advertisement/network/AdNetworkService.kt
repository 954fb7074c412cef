package app.advertisement.network

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

/** One ad network's SDK, as the repository drives it. */
interface AdNetworkService {
    /** Whether this network may show ads now (SDK ready and consent given). */
    fun adState(): Flow<Boolean>
    suspend fun showBanner(activity: Activity, container: ViewGroup, adUnitId: String, width: Int, position: Int)
    suspend fun showOpenApp(activity: Activity, adUnitId: String): Boolean
    suspend fun checkConsent(): Boolean
    fun isInterstitialLoaded(): Boolean
    suspend fun showInterstitial(): Boolean
    suspend fun loadInterstitial(context: Context, adUnitId: String)
    fun destroyBanner()
}
