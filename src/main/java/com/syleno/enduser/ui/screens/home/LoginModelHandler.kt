/*
 * Sends each LoginModel to HomeFragment.checkSystemMessage, so every login update runs the
 * fragment's system-message check.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.network.apimodel.login.LoginModel

class LoginModelHandler(

    private val receiver: HomeFragment

) : (LoginModel) -> Unit {



    override fun invoke(p: LoginModel) {

        receiver.checkSystemMessage(p)

    }

}
