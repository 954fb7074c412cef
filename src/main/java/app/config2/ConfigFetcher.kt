/*
 * Fetches the encrypted VPN server configuration for one pool and unpacks it into a ServerInfo.
 * fetchConfig reads the global config for the endpoint URL and key, builds headers and query
 * parameters for the given VpnType, and sends one request through NetworkClient. It then
 * Base64-decodes the body into EncryptedPayload JSON, decrypts its cipher text with PayloadParser
 * and parses the plaintext as an ApiResponse. A missing config, a missing body, or any exception
 * thrown while decoding, decrypting or parsing yields null.
 */
package app.config2

import android.content.Context
import android.util.Base64
import android.util.Log
import api.ApiResponse
import encryption.EncryptProvider
import feature.VpnGlobalConfigFeature
import java.nio.charset.StandardCharsets
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import model.EncryptedPayload
import model.ServerInfo
import network.NetworkClient
import parser.PayloadParser
import vpn.LabeledValue
import vpn.VpnType

/**
 * Holds no mutable state of its own; each call builds a fresh header map, so concurrent calls do
 * not share request data.
 */
class ConfigFetcher(
    private val context: Context,
    private val networkClient: NetworkClient,
    private val payloadParser: PayloadParser,
    private val vpnGlobalConfigFeature: VpnGlobalConfigFeature,
    private val encryptProvider: EncryptProvider
) {

    /**
     * Returns null when no config is available, the server sends no body, or the response cannot
     * be decoded; lastNodeId is forwarded as given, and nodeId is read only on the Planet path.
     */
    suspend fun fetchConfig(
        vpnType: VpnType,
        serverType: LabeledValue,
        poolId: String,
        lastNodeId: Long?,
        nodeId: Long?
    ): ServerInfo? {
        // Takes only the first emitted config; an empty flow or a null emission both end the call
        // with null before any request is made.
        val config = vpnGlobalConfigFeature.configFlow().firstOrNull() ?: return null
        val configUrl = config.url

        // Mutated in place by apply in the branches below, so each branch's headers value and
        // baseHeaders are the same map; the Lite branch adds nothing and sends it empty.
        val baseHeaders = mutableMapOf<String, String>()
        // Each branch yields the raw response body, expected to be Base64 text, or returns null
        // from fetchConfig when the body is null.
        val responseBase64 = when (vpnType) {
            // Vpnly, Mars and Astro send identical headers and the same pool_uuid, last_node_id
            // and platform query.
            VpnType.Vpnly -> {
                val headers = baseHeaders.apply {
                    this["VPN-APP"] = encryptProvider.appToken(context)
                    this["UUID-APP"] = encryptProvider.appUuid()
                }

                val response = networkClient.request(
                    url = configUrl,
                    headers = headers,
                    query = arrayOf("pool_uuid" to poolId, "last_node_id" to lastNodeId, "platform" to "android")
                )
                response.body ?: return null
            }
            VpnType.Mars -> {
                val headers = baseHeaders.apply {
                    this["VPN-APP"] = encryptProvider.appToken(context)
                    this["UUID-APP"] = encryptProvider.appUuid()
                }

                val response = networkClient.request(
                    url = configUrl,
                    headers = headers,
                    query = arrayOf("pool_uuid" to poolId, "last_node_id" to lastNodeId, "platform" to "android")
                )
                response.body ?: return null
            }
            VpnType.Astro -> {
                val headers = baseHeaders.apply {
                    this["VPN-APP"] = encryptProvider.appToken(context)
                    this["UUID-APP"] = encryptProvider.appUuid()
                }

                val response = networkClient.request(
                    url = configUrl,
                    headers = headers,
                    query = arrayOf("pool_uuid" to poolId, "last_node_id" to lastNodeId, "platform" to "android")
                )
                response.body ?: return null
            }
            VpnType.Planet -> {
                // Planet maps both X_RAY and IKEV2 to the IKE_2 key, and the PLANET_X variants to
                // the plain UDP and TCP keys, carrying the variant in the xor parameter instead.
                val protocolType = when (serverType) {
                    LabeledValue.X_RAY -> ServerKey.IKE_2.serverKey
                    LabeledValue.IKEV2 -> ServerKey.IKE_2.serverKey

                    LabeledValue.OPEN_VPN_UDP -> ServerKey.UDP.serverKey
                    LabeledValue.OPEN_VPN_TCP -> ServerKey.TCP.serverKey

                    LabeledValue.PLANET_X_UDP -> ServerKey.UDP.serverKey
                    LabeledValue.PLANET_X_TCP -> ServerKey.TCP.serverKey
                }
                // For example, PLANET_X_TCP sends the TCP key with xor 1, while OPEN_VPN_TCP sends
                // the same key with xor 0.
                val isXor = when (serverType) {
                    LabeledValue.PLANET_X_UDP -> 1
                    LabeledValue.PLANET_X_TCP -> 1
                    else -> 0
                }

                val headers = baseHeaders.apply {
                    this["FVP-APP"] = encryptProvider.appToken(context)
                    this["UUID-APP"] = encryptProvider.appUuid()
                }
                // node_id is appended only when nodeId is non-null and its Int value is not -1;
                // for nodeId 42 the query has five pairs, while for null or -1 it has four.
                val queries = if (nodeId == null || nodeId.toInt() == -1) arrayOf(
                    "protocol" to protocolType,
                    "nodes_pool_id" to poolId,
                    "last_connected_node_id" to lastNodeId,
                    "xor" to isXor,
                ) else arrayOf(
                    "protocol" to protocolType,
                    "nodes_pool_id" to poolId,
                    "last_connected_node_id" to lastNodeId,
                    "xor" to isXor,
                    "node_id" to nodeId
                )

                // Passing baseHeaders still sends FVP-APP and UUID-APP, because apply filled that
                // same map above.
                val response = networkClient.request(
                    url = configUrl,
                    headers = baseHeaders,
                    query = queries
                )
                response.body ?: return null
            }
            VpnType.Lite -> {
                // Unlike Planet, Lite keeps X_RAY distinct and selects the XOR keys directly, so
                // no separate xor parameter is sent.
                val protocolType = when (serverType) {
                    LabeledValue.X_RAY -> ServerKey.X_RAY.serverKey
                    LabeledValue.IKEV2 -> ServerKey.IKE_2.serverKey

                    LabeledValue.OPEN_VPN_UDP -> ServerKey.UDP.serverKey
                    LabeledValue.OPEN_VPN_TCP -> ServerKey.TCP.serverKey

                    LabeledValue.PLANET_X_UDP -> ServerKey.UDP_XOR.serverKey
                    LabeledValue.PLANET_X_TCP -> ServerKey.TCP_XOR.serverKey
                }

                val queries = arrayOf(
                    "protocols" to protocolType,
                    "nodes_pool_id" to poolId,
                    "last_connected_node_id" to lastNodeId,
                    "platform" to "android"
                )

                val response = networkClient.request(
                    url = configUrl,
                    headers = baseHeaders,
                    query = queries
                )
                response.body ?: return null
            }
            VpnType.NetProxy -> ""
        }

        // The response is Base64-encoded JSON wrapping the AES-encrypted config
        val json = Json { ignoreUnknownKeys = true }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below turns into a null result.
            val keyBytes = Base64.decode(config.encryptionKey, Base64.DEFAULT)
            val secretKey = SecretKeySpec(keyBytes, 0, keyBytes.size, "AES")
            val payloadBytes = Base64.decode(responseBase64, Base64.DEFAULT)
            val payloadJson = String(payloadBytes, StandardCharsets.UTF_8)
            // ignoreUnknownKeys lets the payload JSON carry extra fields without failing the
            // decode.
            val payload = json.decodeFromString(EncryptedPayload.serializer(), payloadJson)
            if (payload.iv != null && payload.cipherText != null) {
                val cipherBytes = Base64.decode(payload.cipherText, Base64.DEFAULT)
                if (cipherBytes != null) {
                    val ivBytes = Base64.decode(payload.iv, Base64.DEFAULT)
                    if (ivBytes != null) {
                        // The IV travels with each response, while the key comes from the global
                        // config.
                        val decrypted = payloadParser.decrypt(cipherBytes, secretKey, ivBytes)
                        if (decrypted != null) {
                            Log.d(PayloadParser::class.simpleName, "Decrypted payload: ${decrypted.length} chars")
                            // The nullable serializer makes a JSON literal null decode to null
                            // instead of throwing, which the next check handles.
                            val apiResponse = json.decodeFromString(
                                ApiResponse.serializer(ServerInfo.serializer()).nullable,
                                decrypted
                            )
                            if (apiResponse != null) {
                                return apiResponse.data
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, so a caller receives the same null for a decode failure as
            // for a missing body.
            e.printStackTrace()
        }
        return null
    }
}
