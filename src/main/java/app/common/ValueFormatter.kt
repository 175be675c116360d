package app.common

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Text helpers.
 */
object ValueFormatter {
    /** Parses [html] the way TextView shows legacy HTML (links, bold, line breaks). */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Goes to the destination of directions, with its arguments. */
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)

    /** A report value as text: "" for none, else its text. */
    @JvmStatic
    fun format(value: Any?): CharSequence = value?.toString() ?: ""
}
