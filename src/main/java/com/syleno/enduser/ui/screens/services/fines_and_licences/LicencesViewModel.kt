/*
 * Declares an empty view model type with no state of its own.
 */
package com.syleno.enduser.ui.screens.services.fines_and_licences

import com.syleno.enduser.ui.base.BaseViewModel

class LicencesViewModel: BaseViewModel() {

}
