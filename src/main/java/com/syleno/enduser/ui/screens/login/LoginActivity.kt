/*
 * Hosts the login screen as a single-fragment activity whose only fragment is an InfoDialogs
 * instance.
 */
package com.syleno.enduser.ui.screens.login

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseSingleFragmentActivity
import login.InfoDialogs

class LoginActivity : BaseSingleFragmentActivity() {
    override fun createFragment(): Fragment {
        return InfoDialogs()
    }
}
