/*
 * Times out the scanning or settings step 30 seconds after it starts. A scan still STARTED is
 * marked FAILURE, its error views are shown, and the function returns, so settings are checked
 * only when scanning had already left STARTED. If neither step is STARTED, nothing changes.
 */
package app.devices

import android.view.View
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.delay

suspend fun AddDeviceViewModel.scanTimeoutCoroutine() {
    // delay is cancellable, so cancelling this coroutine before 30 s leaves every status
    // untouched.
    delay(30000L)
    val viewModel = this
    val scanStatus = viewModel.stepStatuses[SetupStep.SCANNING]
    if (scanStatus == SetupStatus.STARTED) {
        viewModel.stepStatuses[SetupStep.SCANNING] = SetupStatus.FAILURE
        viewModel.scanProgress.postValue(View.GONE)
        viewModel.scanActiveView.postValue(View.VISIBLE)
        viewModel.scanIdleView.postValue(View.GONE)
        // The try-again button is offered only after the first run, in both branches.
        if (!viewModel.firstRun) {
            viewModel.tryAgainButton.postValue(View.VISIBLE)
            viewModel.tryAgainText.postValue(R.string.try_again)
        }
        viewModel.nfcErrorText.postValue(R.string.nfc_error)
        viewModel.errorFooter.postValue(View.VISIBLE)
        return
    }
    val applyStatus = viewModel.stepStatuses[SetupStep.APPLYSETTINGS]
    if (applyStatus == SetupStatus.STARTED) {
        viewModel.stepStatuses[SetupStep.APPLYSETTINGS] = SetupStatus.FAILURE
        viewModel.applySettingsProgress.postValue(View.GONE)
        viewModel.applySettingsIdle.postValue(View.GONE)
        viewModel.applySettingsSuccess.postValue(View.VISIBLE)
        viewModel.applySettingsError.postValue(R.string.nfc_error)
        viewModel.errorFooter.postValue(View.VISIBLE)
        if (!viewModel.firstRun) {
            viewModel.tryAgainButton.postValue(View.VISIBLE)
            viewModel.tryAgainText.postValue(R.string.try_again)
        }
    }
}
