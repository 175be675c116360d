/*
 * Supplies an AddNotesFragment as the single fragment that the base activity hosts, through its
 * createFragment hook.
 */
package com.syleno.enduser.ui.screens.trips.notes

import addnotes.AddNotesFragment
import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseSingleFragmentActivity

class AddNotesActivity : BaseSingleFragmentActivity() {
    companion object {
    }

    override fun createFragment(): Fragment {
        return AddNotesFragment()
    }
}
