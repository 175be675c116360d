/*
 * A view model that adds no state or behaviour to BaseViewModel.
 */
package com.syleno.enduser.ui.screens.splash

import com.syleno.enduser.ui.base.BaseViewModel

class SplashViewModel : BaseViewModel()
