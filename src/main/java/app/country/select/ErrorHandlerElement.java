/*
 * Coroutine exception handler for view-model work. On an uncaught failure it can hide the progress
 * dialog and forward the exception as an error message, each step controlled by its own flag.
 */
package app.country.select;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.syleno.enduser.ui.base.BaseViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int variant;
    public final boolean hideProgress;
    public final BaseViewModel view;
    public final boolean sendError;

    public ErrorHandlerElement(boolean hideProgress, BaseViewModel view, boolean sendError, int variant) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.hideProgress = hideProgress;
        this.view = view;
        this.sendError = sendError;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (this.hideProgress == true) {
            this.view.hideProgressDialog();
        }

        // Runs after the progress dialog is hidden, so the error is sent once hideProgressDialog
        // has been called.
        if (this.sendError == true) {
            BaseViewModel view = this.view;
            view.sendErrorMessage(exception);
        }
    }
}
