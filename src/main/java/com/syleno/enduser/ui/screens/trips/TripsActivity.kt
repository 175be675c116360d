/*
 * Shows the trips screen, whose only content is a TripsFragment.
 */
package com.syleno.enduser.ui.screens.trips

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseSingleFragmentActivity
import trips.TripsFragment

class TripsActivity : BaseSingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return TripsFragment()
    }
}
