package app.common

/**
 * How a password is encoded before it is sent (the new and current passwords of a change).
 */
object PasswordCodec {
    /** SHA-256 of the UTF-8 text as 64 lowercase hex digits, the same hash as the login's. */
    @JvmStatic
    fun encode(password: String): String = CryptoUtils.hash(password)
}
