/*
 * Forwards a nullable Int, null included, to HomeFragment.handleProtectorVisibility unchanged.
 */
package com.syleno.enduser.ui.screens.home

class ProtectorVisibilityHandler(

    private val receiver: HomeFragment

) : (Int?) -> Unit {



    override fun invoke(p: Int?) {

        receiver.handleProtectorVisibility(p)

    }

}
