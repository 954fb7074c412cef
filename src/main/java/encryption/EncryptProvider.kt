package encryption

import android.content.Context
import android.util.Base64
import app.config.GlobalConfig
import app.uuid.AppUuid
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The app's credentials for the VPN config requests: its install id and a token signing that id
 * with the config key (HMAC-SHA256, Base64).
 */
class EncryptProvider(private val globalConfig: GlobalConfig) {

    fun appToken(context: Context): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(Base64.decode(globalConfig.creepyParams, Base64.DEFAULT), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(appUuid().toByteArray()), Base64.NO_WRAP)
    }

    fun appUuid(): String = AppUuid.get()
}
