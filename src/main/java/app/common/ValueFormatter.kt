package app.common

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Text helpers.
 */
object ValueFormatter {
    /** Parses [html] the way TextView shows legacy HTML (links, bold, line breaks). */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
