/*
 * Coroutine exception handler for start-prevent work. When a coroutine fails, it can hide the
 * progress dialog on one view model and pass the error to the start-prevent view model's
 * sendErrorMessage. Two flags set at construction switch each action on or off.
 */
package app.obbelor;


import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;

public final class StartPreventErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final boolean hideProgressOnError;
    public final BaseViewModel progressDialogHost;
    public final boolean reportErrors;
    public final StartPreventViewModel viewModel;

    public StartPreventErrorHandler(boolean hideProgressOnError, BaseViewModel progressDialogHost, boolean reportErrors, StartPreventViewModel viewModel) {
        // Registers under the CoroutineExceptionHandler key, so a coroutine context containing
        // this element uses it as its handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.hideProgressOnError = hideProgressOnError;
        this.progressDialogHost = progressDialogHost;
        this.reportErrors = reportErrors;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th2) {
        if (this.hideProgressOnError) {
            this.progressDialogHost.hideProgressDialog();
        }
        // A TripsEmpty failure is never reported, even with reporting on, but the progress dialog
        // is still hidden for it if that flag is set.
        if (this.reportErrors && !(th2 instanceof InternalException.TripsEmpty)) {
            this.viewModel.sendErrorMessage(th2);
        }
    }
}
