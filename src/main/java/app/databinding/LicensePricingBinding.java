/*
 * Abstract holder for the license pricing screen. Its constructor stores two buttons and nine text
 * views supplied by a subclass. It keeps the pricing, navigator and currency references that the
 * subclass's binding code reads. Rebinding on a change depends on how the subclass implements the
 * two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import navigation.Navigator;

import com.syleno.enduser.network.apimodel.license.LicensePricingRes;
import com.google.android.material.button.MaterialButton;

import java.util.Currency;

/*
 * The view fields carry the names the binding (LanleNiaDataConfirmationBinding) reads: periodText shows the
 * discount, priceText the penalty, monthlyText the service fee, renewalText the total, taxText the expiry date,
 * textView2 the province and dcCardViewOutcome the registration.
 */
public abstract class LicensePricingBinding extends ViewDataBinding {
    /**
     * The confirm and cancel buttons are stored like the other views; this class attaches no
     * listeners to them.
     */
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public final AppCompatTextView periodText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView monthlyText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView taxText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView textView2;
    public final AppCompatTextView renewalText;
    public final AppCompatTextView dcCardViewOutcome;

    /**
     * A public field: a direct assignment skips setPricing, so any refresh logic in a subclass
     * setter is not triggered.
     */
    public LicensePricingRes pricing;

    /**
     * Has no abstract setter here and is assigned directly.
     */
    public Navigator navigator;

    /**
     * A public field: a direct assignment skips setCurrency, so any refresh logic in a subclass
     * setter is not triggered.
     */
    public Currency currency;

    /**
     * The view arguments must be passed in parameter order; several text views share one type, so
     * swapping two compiles but shows data in the wrong view.
     */
    public LicensePricingBinding(Object _bindingComponent, View _root, MaterialButton confirmButton, MaterialButton cancelButton, AppCompatTextView periodText, AppCompatTextView priceText, AppCompatTextView monthlyText, AppCompatTextView discountText, AppCompatTextView taxText, AppCompatTextView totalText, AppCompatTextView textView2, AppCompatTextView renewalText, AppCompatTextView dcCardViewOutcome) {
        // The superclass receives 0, the root view and the binding component, in that order.
        super(0, _root, _bindingComponent);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.periodText = periodText;
        this.priceText = priceText;
        this.monthlyText = monthlyText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.textView2 = textView2;
        this.renewalText = renewalText;
        this.dcCardViewOutcome = dcCardViewOutcome;
    }

    /**
     * Subclasses decide whether storing a currency schedules a rebind.
     */
    public abstract void setCurrency(Currency currency);

    /**
     * Subclasses decide whether storing pricing schedules a rebind.
     */
    public abstract void setPricing(LicensePricingRes pricing);
}
