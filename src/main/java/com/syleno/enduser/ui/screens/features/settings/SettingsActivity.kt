/*
 * Hosts a single SettingsFragment, which createFragment supplies to the SingleFragmentActivity
 * base.
 */
package com.syleno.enduser.ui.screens.features.settings

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.SingleFragmentActivity
import app.settings.SettingsFragment

class SettingsActivity : SingleFragmentActivity(){

    override fun createFragment(): Fragment {
        return SettingsFragment()
    }

}
