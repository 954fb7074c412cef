// Stand-in for the VPN engine library's feature interfaces (outside this project).
package vpn

import kotlinx.coroutines.flow.Flow
import vpn.model.GlobalConfigRequest
import vpn.model.VpnCommand
import vpn.model.VpnConfiguration
import vpn.model.VpnConnectionConfig
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol

typealias LabeledValue = vpn.model.LabeledValue
typealias VpnType = vpn.model.VpnType

interface VpnFeature {
    fun status(): Flow<VpnConnectionStatus>
    fun observeStatus(): Flow<VpnConnectionStatus>
    fun connectionStatus(): Flow<VpnConnectionStatus>
    fun errors(): Flow<Throwable>
    fun execute(command: VpnCommand)
}

interface VpnConfigFeature {
    val config: Flow<VpnConfiguration?>
    fun setupConfigurator(configuration: VpnConfiguration)
}

interface VpnGlobalConfigFeature {
    val config: Flow<GlobalConfigRequest?>
    fun observeGlobalConfig(): Flow<GlobalConfigRequest?>
    fun configFlow(): Flow<GlobalConfigRequest?>
    fun setupGlobalConfig(request: GlobalConfigRequest)
}

interface VpnProtocolFeature {
    suspend fun getProtocol(): VpnProtocol
    fun observeProtocol(): Flow<VpnProtocol>
    fun setProtocol(protocol: VpnProtocol)
}

interface VpnConnectionConfigFeature {
    fun connectionConfig(): Flow<VpnConnectionConfig?>
    fun observeConfig(): Flow<VpnConnectionConfig?>
}
