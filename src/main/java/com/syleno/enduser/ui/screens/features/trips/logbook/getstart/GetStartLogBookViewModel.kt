/*
 * A view model with no state or behaviour of its own beyond what BaseViewModel gives it.
 */
package com.syleno.enduser.ui.screens.features.trips.logbook.getstart

import com.syleno.enduser.ui.base.BaseViewModel

class GetStartLogBookViewModel : BaseViewModel() {

}
