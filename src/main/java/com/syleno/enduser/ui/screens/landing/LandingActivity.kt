/*
 * Activity whose createFragment override supplies a new LandingFragment to its single-fragment
 * base class.
 */
package com.syleno.enduser.ui.screens.landing

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.SingleFragmentActivity
import landing.LandingFragment

class LandingActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment = LandingFragment()
}
