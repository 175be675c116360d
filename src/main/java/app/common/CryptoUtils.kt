package app.common

import java.security.MessageDigest

/**
 * Hashing used for the login password.
 */
object CryptoUtils {
    /** SHA-256 of the UTF-8 text, as 64 lowercase hex digits. */
    @JvmStatic
    fun hash(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
