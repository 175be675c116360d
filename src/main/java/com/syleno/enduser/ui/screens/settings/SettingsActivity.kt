/*
 * Hosts the settings screen as the single fragment of a BaseSingleFragmentActivity, creating a
 * fresh SettingsFragment.
 */
package com.syleno.enduser.ui.screens.settings

import androidx.fragment.app.Fragment

import settingsui.SettingsFragment

import com.syleno.enduser.ui.base.BaseSingleFragmentActivity

class SettingsActivity : BaseSingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return SettingsFragment()
    }
}
