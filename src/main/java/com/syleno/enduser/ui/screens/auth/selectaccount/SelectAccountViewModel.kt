/*
 * Empty view model for the account picker, adding nothing to BaseViewModel.
 */
package com.syleno.enduser.ui.screens.auth.selectaccount

import com.syleno.enduser.ui.base.BaseViewModel

class SelectAccountViewModel : BaseViewModel()
