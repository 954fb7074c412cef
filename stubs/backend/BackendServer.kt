// Stand-in for the app's backend hosts (API, geolocation, CDN and telegraph), which can't be had here.
// One JDK HTTP server on 127.0.0.1 and a free port; each host is a path prefix of it (api/, gapi/, cdn/,
// telegraph/). It keeps what is posted, encrypts with its own keys and answers from what it holds and what
// the request says.
package backend

import android.content.Context
import app.storage.PreferencesStorage
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import creepy.CreepyParamsProvider
import creepy.CreepyTelegraphParamsProvider
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import urlconfig.CdnUrlProvider
import urlconfig.GapiUrlProvider
import urlconfig.TelegraphParamsProvider
import urlconfig.UrlProvider

/**
 * Use: `val server = BackendServer(); val base = server.start(); server.pointAppAt(context)` (before the
 * app's GlobalConfig is built), then `server.stop()`. [telegraphKey] encrypts versions.json, [configKey]
 * the VPN config and signs the app token (Base64 AES-128 keys, random unless given).
 */
class BackendServer(
    val telegraphKey: String = randomKey(),
    val configKey: String = randomKey(),
) {
    /** A request the server took: path, query and headers (names lower-case). */
    data class Request(val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    /** Offered versions by the store key of versions.json ("apk-de", "play_market", "amazon", ...). */
    val versions = mutableMapOf<String, Pair<String, String>>()

    /** When set, served as the whole answer of versions.json instead of the encrypted one. */
    var versionsAnswer: String? = null

    /** What the telegraph names as the current hosts; null answers its own hosts. */
    var domainInfo: JsonObject? = null

    var countryCode = "DE"
    var country = "Germany"
    var status = """{"status":"ok"}"""

    val feedbacks = CopyOnWriteArrayList<String>()
    val tickets = CopyOnWriteArrayList<String>()
    val configRequests = CopyOnWriteArrayList<Request>()
    /** The path of every request taken, in order. */
    val paths = CopyOnWriteArrayList<String>()

    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://${server!!.address.address.hostAddress}:$port/"
    val apiUrl get() = baseUrl + "api/"
    val gapiUrl get() = baseUrl + "gapi/"
    val cdnUrl get() = baseUrl + "cdn/"
    val telegraphUrl get() = baseUrl + "telegraph/"

    /** Starts on 127.0.0.1 and a free port; returns the base URL. */
    fun start(): String {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Writes this server's hosts and keys where the app's debug settings read them. */
    fun pointAppAt(context: Context) {
        val storage = PreferencesStorage(context)
        storage.putString(apiUrl, UrlProvider.KEY)
        storage.putString(gapiUrl, GapiUrlProvider.KEY)
        storage.putString(cdnUrl, CdnUrlProvider.KEY)
        storage.putString(telegraphUrl, TelegraphParamsProvider.KEY)
        storage.putString(configKey, CreepyParamsProvider.KEY)
        storage.putString(telegraphKey, CreepyTelegraphParamsProvider.KEY)
    }

    private fun handle(exchange: HttpExchange) {
        val request = Request(
            path = exchange.requestURI.path,
            query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (name, value) = (it.split('=', limit = 2) + "")
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            },
            headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            body = exchange.requestBody.readBytes().decodeToString(),
        )
        paths += request.path
        val (code, answer) = when (request.path) {
            "/telegraph/update/lite/versions.json", "/telegraph/update/lite/dev-versions.json" ->
                200 to (versionsAnswer ?: """{"body":"${versionsEnvelope()}"}""")
            "/telegraph/domain/lite/info.json" -> 200 to (domainInfo ?: buildJsonObject {
                put("apiUrl", apiUrl); put("gapiUrl", gapiUrl); put("cdnUrl", cdnUrl)
            }).toString()
            "/api/v4/feedbacks" -> { feedbacks += request.body; 200 to "{}" }
            "/api/v2/user/support/ticket" -> ticket(request)
            "/api/lite/v1/connection/config" -> config(request)
            "/cdn/status.json" -> 200 to status
            else -> if (request.path.startsWith("/gapi/")) 200 to buildJsonObject {
                put("ip", exchange.remoteAddress.address.hostAddress); put("country", country); put("countryCode", countryCode); put("url", baseUrl)
            }.toString() else 404 to """{"error":"not found"}"""
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * A ticket needs an e-mail address that can be written to (none in the reserved .invalid domain) and a
     * message; it is kept when it has them, else 400.
     */
    private fun ticket(request: Request): Pair<Int, String> {
        val ticket = runCatching { Json.parseToJsonElement(request.body).jsonObject }.getOrNull()
        val email = ticket?.get("email")?.jsonPrimitive?.content.orEmpty()
        val message = ticket?.get("message")?.jsonPrimitive?.content.orEmpty()
        if (!email.contains('@') || email.endsWith(".invalid") || message.isBlank()) return 400 to """{"error":"invalid email"}"""
        tickets += request.body
        return 200 to "{}"
    }

    /**
     * The node for the pool and protocol asked for, encrypted under [configKey]. A request carrying
     * VPN-APP or FVP-APP must sign its UUID-APP with that key.
     */
    private fun config(request: Request): Pair<Int, String> {
        configRequests += request
        val token = request.headers["vpn-app"] ?: request.headers["fvp-app"]
        if (token != null && token != sign(request.headers["uuid-app"].orEmpty())) return 401 to """{"error":"bad token"}"""
        val query = request.query
        val serverInfo = buildJsonObject {
            put("node_id", (query["node_id"] ?: query["last_connected_node_id"] ?: query["last_node_id"])?.toLongOrNull() ?: 1L)
            put("host", server!!.address.address.hostAddress)
            put("protocol", query["protocol"] ?: query["protocols"] ?: "ikev2")
            put("config", "pool=" + (query["nodes_pool_id"] ?: query["pool_uuid"]))
        }
        val (iv, cipherText) = encrypt(configKey, buildJsonObject { put("data", serverInfo) }.toString())
        val envelope = buildJsonObject { put("iv", iv); put("cipherText", cipherText) }.toString()
        return 200 to Base64.getEncoder().encodeToString(envelope.toByteArray())
    }

    private fun versionsEnvelope(): String {
        val payload = buildJsonObject {
            putJsonObject("android") {
                putJsonObject("android") {
                    versions.forEach { (store, offer) ->
                        putJsonObject(store) { put("version", offer.first); put("url", offer.second) }
                    }
                }
            }
        }
        val (iv, data) = encrypt(telegraphKey, payload.toString())
        val envelope = buildJsonObject { put("iv", JsonPrimitive(iv)); put("data", JsonPrimitive(data)) }
        return Base64.getEncoder().encodeToString(envelope.toString().toByteArray())
    }

    private fun sign(uuid: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(Base64.getDecoder().decode(configKey), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(uuid.toByteArray()))
    }

    companion object {
        private val random = SecureRandom()

        fun randomKey(): String = Base64.getEncoder().encodeToString(ByteArray(16).also(random::nextBytes))

        /** AES/CBC/PKCS5Padding under a Base64 key with a fresh IV: (Base64 IV, Base64 cipher text). */
        fun encrypt(key: String, plain: String): Pair<String, String> {
            val iv = ByteArray(16).also(random::nextBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.getDecoder().decode(key), "AES"), IvParameterSpec(iv))
            val encoder = Base64.getEncoder()
            return encoder.encodeToString(iv) to encoder.encodeToString(cipher.doFinal(plain.toByteArray()))
        }
    }
}
