/*
 * Fetches a remote update config, unwraps a Base64 JSON envelope, decrypts its data with an AES
 * key from GlobalConfig, and returns the android section of the decoded payload. Every missing
 * piece or thrown exception collapses into a null result.
 */
package remoteconfig

import android.util.Log
import app.config.GlobalConfig
import app.update.UpdateApi
import app.update.model.AppUpdateResponse
import app.update.model.ConfigPayload
import app.update.payload.EncryptedEnvelope
import app.update.payload.PayloadParser
import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class EncryptedConfigFetcher(
    private val networkClient: UpdateApi,
    private val payloadParser: PayloadParser,
    private val globalConfig: GlobalConfig,
) {
    /**
     * Returns null for a missing body, an envelope without iv or data, a null decrypt result, a
     * null payload, or any exception along the way.
     */
    suspend fun fetchConfig(): AppUpdateResponse? {
        val response = networkClient.fetchUpdate()
        val body: String = response.body ?: return null
        // ignoreUnknownKeys lets the envelope and the payload carry fields that the model classes
        // do not declare.
        val json =
            Json {
                ignoreUnknownKeys = true
            }
        return try {
            // The configured key string is Base64-decoded, and the whole byte array becomes the
            // AES key.
            val keyBytes = Base64.getDecoder().decode(globalConfig.creepyTelegraphParams)
            val secretKeySpec =
                SecretKeySpec(
                    keyBytes,
                    0,
                    keyBytes.size,
                    "AES",
                )
            // The body itself is Base64 text of a UTF-8 JSON envelope, so it is decoded twice:
            // first to bytes, then to the model.
            val encryptedEnvelope =
                json.decodeFromString(
                    EncryptedEnvelope.serializer(),
                    String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8),
                )
            // iv and data are separately Base64-encoded inside the envelope and are decoded only
            // after both are confirmed non-null.
            if (encryptedEnvelope.iv != null && encryptedEnvelope.data != null) {
                val decryptedJson =
                    payloadParser.decrypt(
                        Base64.getDecoder().decode(encryptedEnvelope.data),
                        secretKeySpec,
                        Base64.getDecoder().decode(encryptedEnvelope.iv),
                    )
                if (decryptedJson != null) {
                    Log.d(
                        PayloadParser::class.simpleName,
                        decryptedJson,
                    )
                    // Decoding with a nullable serializer accepts a JSON null payload, and the
                    // safe call then returns null instead of throwing.
                    json
                        .decodeFromString(
                            ConfigPayload.serializer(
                                AppUpdateResponse.serializer(),
                            ).nullable,
                            decryptedJson,
                        )?.android
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
