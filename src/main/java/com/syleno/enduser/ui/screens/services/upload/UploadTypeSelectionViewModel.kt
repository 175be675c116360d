/*
 * A view model with no state or behaviour beyond BaseViewModel.
 */
package com.syleno.enduser.ui.screens.services.upload

import com.syleno.enduser.ui.base.BaseViewModel

class UploadTypeSelectionViewModel : BaseViewModel()
