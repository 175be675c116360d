/*
 * Handles failures in book-a-service coroutines; the mode fixed at construction picks which
 * request handleException reacts to. In every mode it may hide the progress dialog, logs a failed
 * analytics event for that request and, when showError is set, passes the throwable to the base
 * view model. Mode 0 covers booking submission, mode 1 loading service centres, and any other mode
 * loading diagnostic types. Modes other than 0 also report to the screen's view model: expired
 * sessions are sent as error messages, and other failures are posted as a FAILURE status.
 */
package app.bookservice.tasks;


import app.util2.AnalyticsTracker;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;

import errors.ErrorStatus;
import errors.Status;

public final class BookAServiceExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final boolean hideProgress;
    public final BaseViewModel baseViewModel;
    public final boolean showError;
    public final BookAServiceViewModel viewModel;

    /**
     * Fields are kept as given. The mode selects the branch in handleException, and the two flags
     * gate hiding progress and the final error message.
     */
    public BookAServiceExceptionHandler(boolean hideProgress, BaseViewModel baseViewModel, boolean showError, BookAServiceViewModel viewModel, int mode) {
        // Registers under the CoroutineExceptionHandler key, so a coroutine context that contains
        // this element uses it for uncaught exceptions.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.hideProgress = hideProgress;
        this.baseViewModel = baseViewModel;
        this.showError = showError;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable e) {
        int mode = this.mode;
        boolean showError = this.showError;
        BookAServiceViewModel viewModel = this.viewModel;
        BaseViewModel baseViewModel = this.baseViewModel;
        boolean hideProgress = this.hideProgress;
        switch (mode) {
            case 0:
                if (hideProgress) {
                    baseViewModel.hideProgressDialog();
                }
                AnalyticsTracker.trackEvent(viewModel.application, "bookService", "oem_submit_booking_service", false);
                // Mode 0 reports nothing to the book-a-service view model itself; only the
                // showError path surfaces the error.
                if (showError) {
                    baseViewModel.sendErrorMessage(e);
                    return;
                }
                return;
            case 1:
                if (hideProgress) {
                    baseViewModel.hideProgressDialog();
                }
                if (e instanceof InternalException.SessionExpired) {
                    viewModel.sendErrorMessage(e);
                } else {
                    // postValue hands the list to the LiveData for delivery on the main thread, so
                    // this works from whatever thread the coroutine failed on.
                    viewModel.getMutableMessage().postValue(java.util.Collections.singletonList(new ErrorStatus(Status.FAILURE, e, 4)));
                }
                AnalyticsTracker.trackEvent(viewModel.application, "bookService", "oem_get_available_service_centers", false);
                if (showError) {
                    baseViewModel.sendErrorMessage(e);
                    return;
                }
                return;
            default:
                if (hideProgress) {
                    baseViewModel.hideProgressDialog();
                }
                if (e instanceof InternalException.SessionExpired) {
                    viewModel.sendErrorMessage(e);
                } else {
                    // Unlike mode 1, this mode sends the failure status to the navigation LiveData
                    // instead of the message one.
                    viewModel.getMutableNavigation().postValue(java.util.Collections.singletonList(new ErrorStatus(Status.FAILURE, e, 4)));
                }
                AnalyticsTracker.trackEvent(viewModel.application, "bookService", "oem_get_diagnostic_types", false);
                if (showError) {
                    baseViewModel.sendErrorMessage(e);
                    return;
                }
                return;
        }
    }
}
