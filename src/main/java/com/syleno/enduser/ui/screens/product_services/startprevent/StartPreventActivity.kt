/*
 * Gives the base single-fragment activity the start-prevent vehicle list fragment through its
 * factory override.
 */
package com.syleno.enduser.ui.screens.product_services.startprevent

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseSingleFragmentActivity
import app.obbelor.ObbelorVehicleListFragment

/**
 * Hosts [ObbelorVehicleListFragment].
 */
class StartPreventActivity : BaseSingleFragmentActivity() {

    /** @see BaseSingleFragmentActivity.createFragment */
    override fun createFragment(): Fragment {
        // Each call builds a new fragment with no arguments.
        return ObbelorVehicleListFragment()
    }
}
