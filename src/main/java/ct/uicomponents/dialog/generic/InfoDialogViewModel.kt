/*
 * A ViewModel that takes an Application but holds no state; onCleared does nothing.
 */
package ct.uicomponents.dialog.generic

import android.app.Application

import androidx.lifecycle.ViewModel

class InfoDialogViewModel(application: Application) : ViewModel(){

    override fun onCleared() {
    }
}
