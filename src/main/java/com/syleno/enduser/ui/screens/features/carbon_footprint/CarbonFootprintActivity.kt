/*
 * Hosts the carbon footprint navigation graph. onCreated casts the binding to
 * CarbonFootprintBinding, sets up its toolbar and registers navListener on the nav host's
 * controller. onDestroy removes that same listener before calling super, so the registration ends
 * with the activity.
 */
package com.syleno.enduser.ui.screens.features.carbon_footprint

import android.os.Bundle
import androidx.navigation.NavController
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.CarbonFootprintBinding
import app.clicks.findNavHostFragmentByView

class CarbonFootprintActivity : BaseActivity2() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutRes: Int
        get() = R.layout.activity_carbon_footprint

    override val closeKeyboardOnScroll: Boolean
        get() = false

    private val navListener =
            NavController.OnDestinationChangedListener { _, _, _ -> }

    override fun onCreated(savedState: Bundle?) {

        val toolbar = (binding as CarbonFootprintBinding).toolbar
        initToolbar(null, toolbar)

        findNavHostFragmentByView((binding as CarbonFootprintBinding).navCarbonFootprint)
                .addOnDestinationChangedListener(
                        navListener,
                )
    }

    override fun onDestroy() {
        // The controller is looked up again through the same view, so the listener added in
        // onCreated is the one removed.
        findNavHostFragmentByView((binding as CarbonFootprintBinding).navCarbonFootprint)
                .removeOnDestinationChangedListener(navListener)
        super.onDestroy()
    }

}
