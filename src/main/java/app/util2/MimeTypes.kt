package app.util2

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * The MIME type of a picked file: the content resolver's answer, else the one its file extension
 * maps to; null when neither is known.
 */
fun Context.getMimeType(uri: Uri): String? =
    contentResolver.getType(uri)
        ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            ?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
