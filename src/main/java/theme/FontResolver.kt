package theme

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.syleno.mantelematics.R

/**
 * Text styling the info dialog applies to its buttons.
 */
object FontResolver {
    /** The button text colour of the default info dialog style: the theme's accent colour. */
    @JvmStatic
    fun getTextColor(resources: Resources): Int =
        ResourcesCompat.getColor(resources, R.color.colorAccent, null)
}
