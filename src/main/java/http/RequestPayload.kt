package http

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request bodies from text.
 */
object RequestPayload {
    @JvmStatic
    fun create(content: String, mediaType: MediaType?): RequestBody = content.toRequestBody(mediaType)
}
