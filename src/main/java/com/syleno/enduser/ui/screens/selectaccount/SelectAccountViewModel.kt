/*
 * Holds no state or logic of its own beyond what BaseViewModel provides.
 */
package com.syleno.enduser.ui.screens.selectaccount

import com.syleno.enduser.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectAccountViewModel @Inject constructor() : BaseViewModel()
