package app.geolocation

import app.config.GlobalConfig
import geodata.ConfigData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Asks the geolocation host where the user is, once; later calls answer what it said. A failed
 * request answers null (and is tried again next time), except through configFlow, which passes the
 * failure on to its collector.
 */
class GeolocationFeatureImpl(
    private val globalConfig: GlobalConfig,
    json: Json,
) : GeolocationFeature {
    private val httpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
    }
    private val current = MutableStateFlow<ConfigData?>(null)
    private val mutex = Mutex()

    private suspend fun load(): ConfigData? = mutex.withLock {
        current.value ?: httpClient.get(globalConfig.gapiUrl + PATH).body<ConfigData>().also { current.value = it }
    }

    private suspend fun loadOrNull(): ConfigData? = runCatching { load() }.getOrNull()

    override fun configFlow(): Flow<ConfigData?> = flow { emit(load()) }

    override fun geolocation(): Flow<ConfigData?> = flow { emit(loadOrNull()) }

    override fun observeGeolocation(): Flow<ConfigData?> = flow {
        loadOrNull()
        emitAll(current)
    }

    private companion object {
        const val PATH = "v1/geolocation"
    }
}
