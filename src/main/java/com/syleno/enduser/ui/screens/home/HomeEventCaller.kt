/*
 * Tells whether a home event was triggered by a click or a data update.
 */
package com.syleno.enduser.ui.screens.home

enum class HomeEventCaller {
    CLICK,

    DATA_UPDATE,
}
