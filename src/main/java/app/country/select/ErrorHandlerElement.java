package app.country.select;

import am.w_2;
import am.x_2;

import com.syleno.enduser.ui.base.BaseViewModel;

import cj.a_2;
import cj.g_2;

public final class ErrorHandlerElement extends a_2 implements x_2 {
    public final int variant;
    public final boolean hideProgress;
    public final BaseViewModel view;
    public final boolean sendError;

    public ErrorHandlerElement(boolean hideProgress, BaseViewModel view, boolean sendError, int variant) {
        super(w_2.x);
        this.variant = variant;
        this.hideProgress = hideProgress;
        this.view = view;
        this.sendError = sendError;
    }

    /**
     * Both flags act independently. Progress is hidden before the error is sent, and with both
     * flags false the exception is ignored.
     */
    @Override
    public final void handleException(g_2 context, Throwable exception) {
        if (this.hideProgress == true) {
            this.view.hideProgressDialog();
        }

        if (this.sendError == true) {
            BaseViewModel view = this.view;
            view.sendErrorMessage(exception);
        }
    }
}
