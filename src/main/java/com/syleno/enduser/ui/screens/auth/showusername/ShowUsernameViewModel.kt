/*
 * Empty view model for the username screen, adding nothing to BaseViewModel.
 */
package com.syleno.enduser.ui.screens.auth.showusername

import com.syleno.enduser.ui.base.BaseViewModel

class ShowUsernameViewModel : BaseViewModel()
