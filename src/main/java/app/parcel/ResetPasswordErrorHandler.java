/*
 * Coroutine exception handler for the reset password view model. When a coroutine fails it hides
 * the progress dialog, posts to one of two LiveData fields chosen by kind and sends the error
 * message to the view. Kind 0 posts the exception to resetError, and any other kind posts null to
 * resetResult.
 */
package app.parcel;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordViewModel;

public final class ResetPasswordErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final boolean showProgress;
    public final BaseViewModel view;
    public final boolean showError;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordErrorHandler(ResetPasswordViewModel view, ResetPasswordViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        // Both branches assign the same values, so showProgress and showError are true for every
        // kind, and view and viewModel are simply the two constructor arguments.
        switch (kind) {
            case 0:
                this.showProgress = true;
                this.view = view;
                this.showError = true;
                this.viewModel = viewModel;
                break;
            default:
                this.showProgress = true;
                this.view = view;
                this.showError = true;
                this.viewModel = viewModel;
                break;
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int kind = this.kind;
        boolean showError = this.showError;
        ResetPasswordViewModel viewModel = this.viewModel;
        BaseViewModel view = this.view;
        boolean showProgress = this.showProgress;
        switch (kind) {
            case 0:
                // The progress dialog is hidden first, so the view is not left showing progress
                // once the failure is reported.
                if (showProgress) {
                    view.hideProgressDialog();
                }
                viewModel.resetError.postValue(exception);
                if (showError) {
                    view.sendErrorMessage(exception);
                }
                return;
            default:
                if (showProgress) {
                    view.hideProgressDialog();
                }
                // Null is posted instead of the exception, so observers of resetResult see a
                // cleared result, while the exception itself goes only to sendErrorMessage.
                viewModel.resetResult.postValue(null);
                if (showError) {
                    view.sendErrorMessage(exception);
                    return;
                }
                return;
        }
    }
}
