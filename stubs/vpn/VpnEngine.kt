// Stand-in for the VPN engine library (a device-level tunnel): opens no tunnel. It keeps the
// configuration it is given and, on each command, moves the connection status as a tunnel would;
// before it reports Connected it fetches the server's config through the app's ConfigFetcher.
package vpn

import app.config2.ConfigFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import vpn.model.VpnCommand
import vpn.model.VpnConfiguration
import vpn.model.VpnConnectionConfig
import vpn.model.VpnConnectionException
import vpn.model.VpnConnectionStatus
import vpn.model.VpnProtocol
import vpn.model.VpnServer
import vpn.model.VpnServiceException

class VpnEngine(
    private val globalConfig: VpnGlobalConfigFeature,
    private val configFetcher: ConfigFetcher,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : VpnFeature, VpnConfigFeature, VpnProtocolFeature, VpnConnectionConfigFeature {
    private val status = MutableStateFlow<VpnConnectionStatus>(VpnConnectionStatus.Disconnected)
    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)
    private val configuration = MutableStateFlow<VpnConfiguration?>(null)
    private val protocol = MutableStateFlow(VpnProtocol.X_RAY)
    private val connectionConfig = MutableStateFlow<VpnConnectionConfig?>(null)
    private var job: Job? = null

    override fun status(): Flow<VpnConnectionStatus> = status
    override fun observeStatus(): Flow<VpnConnectionStatus> = status
    override fun connectionStatus(): Flow<VpnConnectionStatus> = status
    override fun errors(): Flow<Throwable> = errors

    override val config: Flow<VpnConfiguration?> = configuration

    override fun setupConfigurator(configuration: VpnConfiguration) {
        this.configuration.value = configuration
    }

    override suspend fun getProtocol(): VpnProtocol = protocol.value
    override fun observeProtocol(): Flow<VpnProtocol> = protocol

    override fun setProtocol(protocol: VpnProtocol) {
        this.protocol.value = protocol
    }

    override fun connectionConfig(): Flow<VpnConnectionConfig?> = connectionConfig
    override fun observeConfig(): Flow<VpnConnectionConfig?> = connectionConfig

    /** Commands run one after another; Cancel stops the one running and takes the tunnel down. */
    @Synchronized
    override fun execute(command: VpnCommand) {
        val previous = job
        if (command is VpnCommand.Cancel) previous?.cancel()
        job = scope.launch {
            previous?.join()
            when (command) {
                is VpnCommand.Connect -> {
                    delay(command.delay)
                    connect(command.server, command.protocol)
                }
                is VpnCommand.Reconnect -> {
                    disconnect()
                    connect(command.server, command.protocol)
                }
                is VpnCommand.ChangeServer -> {
                    status.value = VpnConnectionStatus.ChangingServer
                    delay(command.delay)
                    connect(command.server, command.protocol)
                }
                VpnCommand.Disconnect, VpnCommand.Cancel -> disconnect()
            }
        }
    }

    private suspend fun connect(server: VpnServer, protocol: VpnProtocol) {
        status.value = VpnConnectionStatus.Connecting
        val request = globalConfig.configFlow().first()
        if (request == null) {
            errors.emit(VpnServiceException("no global config"))
            status.value = VpnConnectionStatus.Disconnected
            return
        }
        val serverConfig = try {
            configFetcher.fetchConfig(request.vpnType, protocol, server.poolId, connectionConfig.value?.server?.nodeId, server.nodeId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (serverConfig == null) {
            errors.emit(VpnConnectionException("no config for ${server.poolId}"))
            status.value = VpnConnectionStatus.Disconnected
            return
        }
        this.protocol.value = protocol
        connectionConfig.value = VpnConnectionConfig(server, protocol, serverConfig)
        status.value = VpnConnectionStatus.Connected
    }

    private suspend fun disconnect() {
        if (status.value == VpnConnectionStatus.Disconnected) return
        status.value = VpnConnectionStatus.Disconnecting
        delay(TEARDOWN_MILLIS)
        status.value = VpnConnectionStatus.Disconnected
    }

    private companion object {
        const val TEARDOWN_MILLIS = 100L
    }
}
