package app.obbelor;

import am.w_2;
import am.x_2;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;

/**
 * Error handler for start-prevent work. Both of its steps can be switched off by flag.
 */
public final class StartPreventErrorHandler extends cj.a_2 implements x_2 {
    public final boolean hideProgressOnError;
    public final BaseViewModel progressDialogHost;
    public final boolean reportErrors;
    public final StartPreventViewModel viewModel;

    public StartPreventErrorHandler(boolean hideProgressOnError, BaseViewModel progressDialogHost, boolean reportErrors, StartPreventViewModel viewModel) {
        super(w_2.x);
        this.hideProgressOnError = hideProgressOnError;
        this.progressDialogHost = progressDialogHost;
        this.reportErrors = reportErrors;
        this.viewModel = viewModel;
    }

    @Override // am.x_2
    public final void handleException(cj.g_2 context, Throwable th2) {
        // Progress is hidden whether or not the error is then reported.
        if (this.hideProgressOnError) {
            this.progressDialogHost.hideProgressDialog();
        }
        // TripsEmpty is never passed on, even when reportErrors is true.
        if (this.reportErrors && !(th2 instanceof InternalException.TripsEmpty)) {
            this.viewModel.sendErrorMessage(th2);
        }
    }
}
