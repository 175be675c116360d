package com.syleno.enduser.ui.screens.pickers.simple_list

/** The action of a tap on a picker row (the adapter's simple click listener passes it). */
typealias SimpleListClickAction = app.pickers.simplelist.SimpleListCardStyle
