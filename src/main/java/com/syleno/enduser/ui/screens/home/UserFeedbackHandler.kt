/*
 * Passes each UserFeedbackVM unchanged to HomeFragment.handleShowUserFeedbackPopup; this class
 * adds no logic of its own.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.screens.home.view_models_controlers.UserFeedbackVM

class UserFeedbackHandler(

    private val receiver: HomeFragment

) : (UserFeedbackVM) -> Unit {

    override fun invoke(p: UserFeedbackVM) {

        receiver.handleShowUserFeedbackPopup(p)

    }

}
