/*
 * Supplies a new LogBookStatusFragment as the one fragment this single-fragment activity base
 * hosts, and adds nothing else.
 */
package com.syleno.enduser.ui.screens.trips.status

import androidx.fragment.app.Fragment

import com.syleno.enduser.ui.base.BaseSingleFragmentActivity

import logbook.LogBookStatusFragment

class LogBookStatusActivity : BaseSingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return LogBookStatusFragment()
    }

    companion object
}
