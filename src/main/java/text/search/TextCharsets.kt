package text.search

import java.nio.charset.Charset

object TextCharsets {
    /** The charset text is encoded in before it is hashed or sent: UTF-8. */
    @JvmField
    val defaultCharset: Charset = Charsets.UTF_8
}
