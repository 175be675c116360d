/*
 * Supplies a new LoginFragment as the single fragment that this activity hosts.
 */
package com.syleno.enduser.ui.screens.auth.login

import androidx.fragment.app.Fragment

import com.syleno.enduser.ui.base.SingleFragmentActivity

import app.forms.LoginFragment

/**
 * Hosts [LoginFragment].
 */
class LoginActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = LoginFragment()
}
