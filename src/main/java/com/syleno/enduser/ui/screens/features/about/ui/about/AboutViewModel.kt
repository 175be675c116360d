/*
 * Empty view model for the about screen, adding nothing to BaseViewModel.
 */
package com.syleno.enduser.ui.screens.features.about.ui.about

import com.syleno.enduser.ui.base.BaseViewModel

class AboutViewModel: BaseViewModel()
