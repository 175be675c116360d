/*
 * Hosts sign-up as the single fragment of a BaseSingleFragmentActivity, creating a fresh
 * SignUpFragment each time.
 */
package com.syleno.enduser.ui.screens.signup

import androidx.fragment.app.Fragment

import com.syleno.enduser.ui.base.BaseSingleFragmentActivity

class SignUpActivity : BaseSingleFragmentActivity() {

    companion object

    override fun createFragment(): Fragment {
        return SignUpFragment()
    }
}
