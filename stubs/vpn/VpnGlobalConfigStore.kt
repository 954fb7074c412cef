// Stand-in for the VPN engine library's global config holder: keeps the request it is given.
package vpn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import vpn.model.GlobalConfigRequest

class VpnGlobalConfigStore : VpnGlobalConfigFeature {
    private val stored = MutableStateFlow<GlobalConfigRequest?>(null)

    override val config: Flow<GlobalConfigRequest?> = stored

    override fun observeGlobalConfig(): Flow<GlobalConfigRequest?> = stored

    override fun configFlow(): Flow<GlobalConfigRequest?> = stored

    override fun setupGlobalConfig(request: GlobalConfigRequest) {
        stored.value = request
    }
}
