/*
 * Forwards a nullable Boolean, null included, to HomeFragment.handleAutoFocus unchanged.
 */
package com.syleno.enduser.ui.screens.home

class AutoFocusHandler(

    private val receiver: HomeFragment

) : (Boolean?) -> Unit {



    override fun invoke(p: Boolean?) {

        receiver.handleAutoFocus(p)

    }

}
