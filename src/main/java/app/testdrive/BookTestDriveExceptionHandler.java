/*
 * Handles uncaught coroutine failures from the test-drive booking view model, with kind choosing
 * one of two responses. Both paths hide the progress dialog when showProgress is set and log a
 * failed analytics event through AnalyticsTracker. When showErrorMessage is set, both also pass
 * the throwable to the view model's error message. The vehicle-list path additionally decides how
 * the failure reaches the screen.
 */
package app.testdrive;

import app.util2.AnalyticsTracker;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import errors.ErrorStatus;
import errors.Status;

public final class BookTestDriveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final boolean showProgress;
    public final BaseViewModel view;
    public final boolean showErrorMessage;
    public final BookTestDriveViewModel model;

    public BookTestDriveExceptionHandler(boolean showProgress, BookTestDriveViewModel viewModel, boolean showErrorMessage, BookTestDriveViewModel bookTestDriveViewModel, int kind) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context and call handleException.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        // Both branches store the same four fields, so kind has an effect only in handleException.
        switch (kind) {
            case 1:
                this.showProgress = showProgress;
                this.view = viewModel;
                this.showErrorMessage = showErrorMessage;
                this.model = bookTestDriveViewModel;
                break;
            default:
                this.showProgress = showProgress;
                this.view = viewModel;
                this.showErrorMessage = showErrorMessage;
                this.model = bookTestDriveViewModel;
                break;
        }
    }

    // kind 0 handles booking submission failures, any other kind the vehicle list loading.
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        int kind = this.kind;
        boolean showError = this.showErrorMessage;
        BookTestDriveViewModel viewModel = this.model;
        BaseViewModel baseViewModel = this.view;
        boolean showProgress = this.showProgress;
        switch (kind) {
            case 0:
                // Progress is hidden before anything else so the dialog does not stay up while the
                // error is reported.
                if (showProgress) {
                    baseViewModel.hideProgressDialog();
                }
                AnalyticsTracker.trackEvent(viewModel.application, "bookTestDrive", "oem_submit_booking_test_drive", false);
                if (showError) {
                    baseViewModel.sendErrorMessage(throwable);
                }
                break;
            default:
                if (showProgress) {
                    baseViewModel.hideProgressDialog();
                }
                // An expired session goes to the view model's error message and leaves the vehicle
                // list untouched; any other failure replaces the list with a one-item list holding
                // an ErrorStatus of FAILURE, which observers of vehicleListMutable receive.
                if (throwable instanceof InternalException.SessionExpired) {
                    viewModel.sendErrorMessage(throwable);
                } else {
                    viewModel.vehicleListMutable.setValue(java.util.Collections.singletonList(new ErrorStatus(Status.FAILURE, throwable, 4)));
                }
                AnalyticsTracker.trackEvent(viewModel.application, "bookTestDrive", "oem_get_dealership_vehicles", false);
                if (showError) {
                    baseViewModel.sendErrorMessage(throwable);
                }
                break;
        }
    }
}
