/*
 * Adapts a one-argument callback to a PhoneNumberSelector; branch 0 forwards a nullable Boolean to
 * onEnabledChanged, and any other branch animates the toolbar's alpha.
 */
package app.country.select

import app.ui.LayoutUtils
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector

class PhoneNumberSelectorLambda(
    private val selector: PhoneNumberSelector,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {

                val isEnabled = p1 as Boolean?
                selector.onEnabledChanged(isEnabled)
            }

            else -> {

                // Any Number is accepted, for example an Int 1 becomes 1.0f, while a null argument
                // throws here.
                val alpha = (p1 as Number).toFloat()
                LayoutUtils.animateAlpha(selector.binding.toolbar, alpha)
            }
        }
    }
}
