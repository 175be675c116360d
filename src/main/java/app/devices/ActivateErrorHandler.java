/*
 * Handles an exception thrown in a coroutine of the add-device flow by turning it into failed-step
 * state on an AddDeviceViewModel. The kind value picks the branch: 0 marks the FINISHINSTAL step
 * failed and logs an activation failure event, 1 marks GETTINGVEHICLES failed, and any other value
 * goes through markValidationFailed. Each branch first hides the progress dialog, then posts
 * LiveData updates, and only at the end passes the throwable to sendErrorMessage when notifyUser
 * is set.
 */
package app.devices;


import app.util2.AnalyticsTracker;

import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.syleno.mantelematics.R;

public final class ActivateErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * Set to true in the constructor and never reassigned, so every branch hides the progress
     * dialog.
     */
    public final boolean showProgress;
    public final BaseViewModel ui;
    public final boolean notifyUser;
    public final AddDeviceViewModel viewModel;
    public final int kind;

    public ActivateErrorHandler(AddDeviceViewModel baseViewModel, boolean notifyUser, AddDeviceViewModel addDeviceViewModel, int kind) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in a context and route uncaught exceptions to handleException.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.showProgress = true;
        this.ui = baseViewModel;
        this.notifyUser = notifyUser;
        this.viewModel = addDeviceViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        // postValue can be called from the worker thread the coroutine failed on, and LiveData
        // delivers the values to observers later on the main thread. The visibility values 8 and 0
        // equal View.GONE and View.VISIBLE.
        switch (this.kind) {
            case 0: {
                {
                    if (this.showProgress) {
                        ui.hideProgressDialog();
                    }
                    // The retry click in AddDeviceClickListener resumes at the first step in
                    // statusSteps marked NOTSTARTED or FAILURE, so this mark lets a retry pick the
                    // step up again.
                    viewModel.stepStatuses.put(SetupStep.FINISHINSTAL, SetupStatus.FAILURE);
                    viewModel.finishVisibility.postValue(8);
                    viewModel.finishProgressVisibility.postValue(0);
                    viewModel.finishButtonVisibility.postValue(8);
                    viewModel.instructionsVisibility.postValue(0);
                    viewModel.retryTextRes.postValue(Integer.valueOf(R.string.try_again));
                    viewModel.errorTitleRes.postValue(Integer.valueOf(R.string.nfc_error));
                    viewModel.validatingVisibility.postValue(8);
                    viewModel.setErrorMessage(throwable.getMessage(), null);
                    AnalyticsTracker.logEvent(viewModel.application, "addMyBoomerang", "apifailed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("apiName", "vehicle_selfinstall_device_activate")));
                    if (this.notifyUser) {
                        ui.sendErrorMessage(throwable);
                    }
                    break;
                }
            }
            case 1: {
                if (showProgress) {
                    ui.hideProgressDialog();
                }
                // This branch has the same shape as the activation branch, but it sets no message
                // on the view model and logs no analytics event.
                viewModel.stepStatuses.put(SetupStep.GETTINGVEHICLES, SetupStatus.FAILURE);
                viewModel.gettingVehiclesVisibility.postValue(8);
                viewModel.gettingVehiclesProgressVisibility.postValue(0);
                viewModel.gettingVehiclesButtonVisibility.postValue(8);
                viewModel.instructionsVisibility.postValue(0);
                viewModel.retryTextRes.postValue(Integer.valueOf(R.string.try_again));
                viewModel.errorTextRes.postValue(Integer.valueOf(R.string.nfc_error));
                viewModel.validatingVisibility.postValue(8);
                if (this.notifyUser) {
                    ui.sendErrorMessage(throwable);
                }
                break;
            }
            default: {
                if (showProgress) {
                    ui.hideProgressDialog();
                }
                // Any kind other than 0 or 1 lands here, and markValidationFailed sets the
                // failed-validation state.
                viewModel.setErrorMessage(throwable.getMessage(), null);
                AddDeviceViewModel.markValidationFailed(viewModel);
                if (this.notifyUser) {
                    ui.sendErrorMessage(throwable);
                }
                return;
            }
        }
    }
}
