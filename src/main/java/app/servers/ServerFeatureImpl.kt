package app.servers

import app.feature.ServerFeature
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import oc.Server

/**
 * The servers the screens show: the pool of the user's country (the backend picks the node inside
 * it when the config is fetched). The first one is the default; the selection stays until another
 * id is selected.
 */
class ServerFeatureImpl : ServerFeature {
    private val servers = MutableStateFlow<List<Server>>(emptyList())
    private val selectedId = MutableStateFlow<String?>(null)

    override suspend fun loadServers(countryCode: String?) {
        val code = countryCode?.lowercase(Locale.ROOT) ?: DEFAULT_COUNTRY
        servers.value = listOf(Server(id = code, poolId = code, countryCode = code))
    }

    override fun observeServers(): Flow<List<Server>> = servers

    override fun observeDefaultServer(): Flow<Server?> = servers.map { it.firstOrNull() }

    override fun observeSelectedServer(): Flow<Server?> =
        combine(servers, selectedId) { list, id -> list.firstOrNull { it.id == id } ?: list.firstOrNull() }

    override fun selectServer(id: String) {
        selectedId.value = id
    }

    private companion object {
        const val DEFAULT_COUNTRY = "de"
    }
}
