/*
 * Provides the start screen's BaseViewModel and adds no state of its own.
 */
package com.syleno.enduser.ui.screens.trips.logbook.getstart

import com.syleno.enduser.ui.base.BaseViewModel

class GetStartLogBookViewModel : BaseViewModel() {
}
