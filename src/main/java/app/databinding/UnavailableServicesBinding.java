/*
 * Abstract binding for a retry button and five text views, with a view model and a handler as
 * mutable fields that stay null until set; the handler is set through the abstract setHandler().
 * It reserves one observed-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.unavailableservice.callbacks.UnavailableServicesHandler;

import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel;

/* The view fields carry the names the binding (ServiceItemBinding2) reads. */
public abstract class UnavailableServicesBinding extends ViewDataBinding {
    public final AppCompatButton retryButton;
    public UnavailableServicesViewModel viewModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView extraDescriptionText;
    public UnavailableServicesHandler handler;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView shortDescriptionText;

    /**
     * The text views are taken in the order title, extra description, detail, footer, short
     * description, after the retry button; all are AppCompatTextView, so a wrong order still
     * compiles.
     */
    public UnavailableServicesBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(1, view, obj);
        this.retryButton = appCompatButton;
        this.titleText = appCompatTextView;
        this.extraDescriptionText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.footerText = appCompatTextView4;
        this.shortDescriptionText = appCompatTextView5;
    }

    public abstract void setHandler(UnavailableServicesHandler unavailableServicesHandler);
}
