/*
 * Empty view model that gives ShowUsernameFragment a BaseViewModel with no state of its own.
 */
package com.syleno.enduser.ui.screens.showusername

import com.syleno.enduser.ui.base.BaseViewModel

class ShowUsernameViewModel : BaseViewModel() {
}
