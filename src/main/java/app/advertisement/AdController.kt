package app.advertisement

import android.view.ViewGroup
import app.advertisement.network.AdNetworkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a banner and moves it one position further every maxPositionIncreaseDelay ms, up to
 * maxSize. When ads are not allowed (adStateProvider answers false) it reports Closed and destroys
 * the banner.
 */
class AdController(
    private val scope: CoroutineScope,
    private val maxPositionIncreaseDelay: Long,
    private val maxSize: Int,
    private val showBannerAdUseCase: suspend (ViewGroup, Int, Int) -> Unit,
    private val adStateProvider: suspend () -> Boolean,
) {
    private var job: Job? = null

    fun showBanner(
        container: ViewGroup,
        width: Int,
        position: Int,
        onEvent: (AdNetworkEvent) -> Unit,
        onDestroy: () -> Unit,
    ) {
        job?.cancel()
        job = scope.launch {
            var current = position
            while (true) {
                if (!adStateProvider()) {
                    onEvent(AdNetworkEvent.Closed)
                    onDestroy()
                    return@launch
                }
                showBannerAdUseCase(container, width, current)
                onEvent(AdNetworkEvent.Loaded)
                if (current >= maxSize) return@launch
                delay(maxPositionIncreaseDelay)
                current++
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
