package com.syleno.enduser.ui.screens.features.carbon_footprint

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.ToolbarLayoutBinding2

/**
 * The carbon footprint screen's host: a toolbar over the nav host of nav_graph_carbon_footprint
 * (MyCarbonFootprintFragment).
 */
class CarbonFootprintActivity : BaseActivity2() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutRes: Int
        get() = R.layout.activity_carbon_footprint

    override val closeKeyboardOnScroll: Boolean
        get() = false

    /**
     * Stays a no-op, but is kept as a single instance so onDestroy can remove the same listener
     * object it added.
     */
    private val navListener =
            NavController.OnDestinationChangedListener { _, _, _ -> }

    private val navController: NavController?
        get() = (supportFragmentManager.findFragmentById(R.id.nav_carbon_footprint) as? NavHostFragment)?.navController

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar = (binding as ToolbarLayoutBinding2).toolbar
        initToolbar(null, toolbar)
        navController?.addOnDestinationChangedListener(navListener)
    }

    /**
     * Detaches the listener before the base class tears down.
     */
    override fun onDestroy() {
        navController?.removeOnDestinationChangedListener(navListener)
        super.onDestroy()
    }
}
