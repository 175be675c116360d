package app.common

import java.security.MessageDigest

/**
 * Encodes a new or current password before it is sent (then as Base64): the same hash as the
 * login's (CryptoUtils.hash), SHA-256 as 64 lowercase hex digits.
 */
object PasswordEncoder {
    @JvmStatic
    fun encode(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
