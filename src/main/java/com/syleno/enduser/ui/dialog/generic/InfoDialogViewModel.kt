/*
 * View model for a generic info dialog; it keeps no state, and onCleared only defers to the base
 * class.
 */
package com.syleno.enduser.ui.dialog.generic

import android.app.Application
import com.syleno.enduser.ui.base.BaseViewModel

class InfoDialogViewModel(application: Application) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
    }
}
