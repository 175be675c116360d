/*
 * Lists two view sources: the home bottom sheet and the home screen.
 */
package com.syleno.enduser.ui.screens.home

enum class EventViewSource {
    HOME_BOTTOMSHEET,

    HOME_SCREEN
}
