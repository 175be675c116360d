/*
 * Stateless view model for the About screen that adds nothing to BaseViewModel.
 */
package com.syleno.enduser.ui.screens.about.ui.about

import com.syleno.enduser.ui.base.BaseViewModel

class AboutViewModel : BaseViewModel()
