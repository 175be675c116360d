package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Font resources for text spans.
 */
object FontResolver {

    /** The typeface of [resource], or null when it can't be loaded. */
    @JvmStatic
    fun resolve(context: Context, @FontRes resource: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, resource)
        } catch (e: Exception) {
            null
        }
}
