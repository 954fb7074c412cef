package parser

import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the payloads of the encrypted answers: AES/CBC/PKCS5Padding with the IV sent beside them.
 */
class PayloadParser {
    fun decrypt(cipherText: ByteArray, key: SecretKeySpec, iv: ByteArray): String? =
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            String(cipher.doFinal(cipherText), StandardCharsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            null
        }
}
