/*
 * Hosts a single screen, returning a new SignUpFragment from each createFragment call.
 */
package com.syleno.enduser.ui.screens.auth.signup

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.SingleFragmentActivity
import app.solvovel.SignUpFragment

class SignUpActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = SignUpFragment()

}
