/*
 * Represents a list state card as a numeric status plus an optional Throwable, and turns that
 * throwable into a user-facing StringRef. Each of the three GenericStateCard flags is true for
 * exactly one status value, and getErrorStatus returns the object itself. getErrorMessage picks a
 * message by the throwable's type: the throwable's own text or string ref where the type carries
 * one, otherwise a fixed string resource.
 */
package errors;

import app.common.ResourceStrings;

import ui.core.EnumNames;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import retrofit2.HttpException;

public final class ErrorStatus implements com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard {

    public final int status;
    public final Throwable error;

    public static final int NONE = 0;

    static {
        new ErrorStatus(2, null, 6);
        new ErrorStatus(1, null, 6);
        new ErrorStatus(4, null, 6);
        new ErrorStatus(5, null, 6);
    }

    /**
     * Bit value 2 in the mask i drops the given throwable and stores null, so mask 6 always yields
     * an instance with no error. Status 0 is rejected by throw null, which raises
     * NullPointerException.
     */
    public ErrorStatus(int status, Throwable th, int i) {
        th = (i & 2) != 0 ? null : th;
        EnumNames.requireNotNullMessage("status", status);
        this.status = status;
        this.error = th;
        if (status == 0) {
            throw null;
        }
    }

    /**
     * As a list's state row: status 1 is loading, 4 is empty (nothing to show) and 3 is failed.
     */
    @Override
    public final boolean getLoadingView() {
        return status == Status.LOADING;
    }

    @Override
    public final boolean getEmptyContent() {
        return status == Status.EMPTY;
    }

    @Override
    public final boolean getErrorState() {
        return status == Status.FAILURE;
    }

    @Override
    public final ErrorStatus getErrorStatus() {
        return this;
    }

    public final StringRef getErrorMessage() {
        StringRef errorTextRes;

        Throwable th = this.error;
        // Server errors prefer their own string ref, then their message text, then the generic
        // error.
        if (th instanceof InternalException.ServerError) {
            InternalException.ServerError serverError = (InternalException.ServerError) th;
            errorTextRes = serverError.getMessageRef();
            if (errorTextRes == null) {
                String message = serverError.getMessage();
                errorTextRes = message != null ? ResourceStrings.fromString(message) : null;
                if (errorTextRes == null) {
                    errorTextRes = ResourceStrings.fromResource(R.string.generic_error, null);
                }
            }
        } else {
            if (th instanceof InternalException.Errorss) {
                String message2 = th.getMessage();
                if (message2 != null) {
                    errorTextRes = ResourceStrings.fromString(message2);
                } else {
                    errorTextRes = ResourceStrings.fromResource(R.string.generic_error, null);
                }
            } else {
                // API errors check in the opposite order: message text first, then the string ref,
                // then the generic error. For example, an ApiError with message "Bad card" yields
                // that text even if it also has a string ref.
                if (th instanceof InternalException.ApiError) {
                    String message3 = th.getMessage();
                    if (message3 != null) {
                        errorTextRes = ResourceStrings.fromString(message3);
                    } else {
                        StringRef messageRef = ((InternalException.ApiError) th).getMessageRef();
                        if (messageRef == null) {
                            messageRef = ResourceStrings.fromResource(R.string.generic_error, null);
                        }
                        errorTextRes = messageRef;
                    }
                } else {
                    // Timeouts, empty trip results and unknown hosts each get a specific resource,
                    // and any message they carry is ignored.
                    if (th instanceof InternalException.SocketTimeoutException) {
                        errorTextRes = ResourceStrings.fromResource(R.string.generic_error_timeout_retry, null);
                    } else {
                        if (th instanceof InternalException.JsonParseException) {
                            errorTextRes = ResourceStrings.fromResource(R.string.generic_error, null);
                        } else {

                            if (th instanceof InternalException.TripsEmpty) {
                                errorTextRes = ResourceStrings.fromResource(R.string.global_no_data_found, null);
                            } else {
                                if (th instanceof InternalException.UnknownHostException) {
                                    errorTextRes = ResourceStrings.fromResource(R.string.generic_error_no_internet, null);
                                } else {
                                    // HttpException and every other throwable, including a null
                                    // error (instanceof is false for null), fall to the generic
                                    // error resource.
                                    if (th instanceof HttpException) {
                                        errorTextRes = ResourceStrings.fromResource(R.string.generic_error, null);
                                    } else {
                                        errorTextRes = ResourceStrings.fromResource(R.string.generic_error, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorTextRes;
    }


}
