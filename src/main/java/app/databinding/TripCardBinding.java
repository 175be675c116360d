/*
 * Holds the views of a trip card: a CardView, three icons and twelve text views for name, contact,
 * address, date, time, status and amounts. It has no data variables; a subclass passes every view
 * once through the constructor and callers reach them through public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TripCardBinding extends ViewDataBinding {


    public final AppCompatTextView addressText;
    public final CardView cardView;
    public final AppCompatImageView iconCenter;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView cityText;
    public final AppCompatTextView countryText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView postcodeText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView totalText;

    /**
     * Parameter order differs from field order: card, icons left, right, center, then name, email,
     * phone, address, city, postcode, country, date, time, status, price, total; the icons share
     * one type and the texts another, so a misplaced argument compiles and shows data in the wrong
     * view.
     */
    public TripCardBinding(Object _bindingComponent, View _root, CardView cardView, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatImageView iconCenter, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView cityText, AppCompatTextView postcodeText, AppCompatTextView countryText, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView statusText, AppCompatTextView priceText, AppCompatTextView totalText) {
        super(0, _root, _bindingComponent);
        this.cardView = cardView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.postcodeText = postcodeText;
        this.countryText = countryText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.totalText = totalText;
    }


}
