/*
 * After 15 seconds, marks the final setup step successful, shows the success view and posts true
 * to setupFinishedState.
 */
package app.devices

import android.view.View
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel
import kotlinx.coroutines.delay

suspend fun AddDeviceViewModel.setupFinishedCoroutine() {
    // Cancelling during the delay skips every update.
    delay(15000L)
    val viewModel = this
    viewModel.stepStatuses[SetupStep.SETUPFINISHED] = SetupStatus.SUCCESS
    viewModel.setupProgress.postValue(View.GONE)
    viewModel.setupTitle.postValue(View.GONE)
    viewModel.setupSuccessView.postValue(View.VISIBLE)
    viewModel.setupFinishedState.postValue(true)
}
