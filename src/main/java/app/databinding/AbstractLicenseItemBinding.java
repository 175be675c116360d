/*
 * Holds a card that shows one license: the card itself and its title, date, expiry, status and
 * amount text views. It also carries the license and currency data those views display, plus a
 * constant DEFAULT_VALUE of 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.syleno.enduser.network.apimodel.license.LicensesRes;

import java.util.Currency;

public abstract class AbstractLicenseItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView amountText;

    public final CardView cardView;

    public final AppCompatTextView dateText;

    public final AppCompatTextView expiryText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    public Currency currency;

    public LicensesRes license;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractLicenseItemBinding(Object _bindingComponent, View _root,
        AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView titleText,
        CardView cardView, AppCompatTextView expiryText, AppCompatTextView statusText) {
        super(0, _root, _bindingComponent);
        this.amountText = amountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.cardView = cardView;
        this.expiryText = expiryText;
        this.statusText = statusText;
    }

    /**
     * The only setter declared here. license is still a public field, so writing it directly
     * bypasses this method and whatever subclass handling it carries.
     */
    public abstract void setLicense(LicensesRes license);

}
