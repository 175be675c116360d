package com.syleno.enduser.ui.screens.services

/** The services screen's call button. */
interface CallClickListener {
    fun onCallClick()
}
