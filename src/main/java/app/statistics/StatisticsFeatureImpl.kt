/*
 * Counts VPN connections by watching the VPN status stream and raising a stored counter on each
 * Connected status. The counter starts from the stored value and is written to the preferences
 * before being emitted. The collection runs in the given scope and stops when that scope is
 * cancelled.
 */
package app.statistics

import app.feature.StatisticsFeature
import app.feature.VpnFeature
import app.preferences.PreferencesStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import vpn.model.VpnConnectionStatus

/** Counts the connections made, in the preferences, so the count outlives the process. */
class StatisticsFeatureImpl(
    vpnFeature: VpnFeature,
    private val preferencesStorage: PreferencesStorage,
    scope: CoroutineScope,
) : StatisticsFeature {
    /**
     * getInt returns 0 for a missing key, so the flow starts at 0 before any connection.
     */
    private val count = MutableStateFlow<Int?>(preferencesStorage.getInt(KEY_CONNECTION_COUNT))

    init {
        vpnFeature.observeStatus()
            .filter { it is VpnConnectionStatus.Connected }
            .onEach {
                // Stored 4 becomes 5, saved first, then emitted; each Connected emission counts,
                // even a repeated one.
                val next = (count.value ?: 0) + 1
                preferencesStorage.putInt(next, KEY_CONNECTION_COUNT)
                count.value = next
            }
            .launchIn(scope)
    }

    override fun connectionCount(): Flow<Int?> = count

    private companion object {
        const val KEY_CONNECTION_COUNT = "StatisticsFeatureImpl.KEY_CONNECTION_COUNT"
    }
}
