/*
 * Holds the views of a row that shows a country: a flag image, a name text, an abbreviation text
 * and a radio button. These are fixed references, set once by the constructor, next to the
 * SelectCountry item the row displays.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.country.select.SelectCountry;

public abstract class AbstractCountryRadioBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView countryFlag;

    public final AppCompatTextView countryName;

    public final AppCompatRadioButton radioSelect;

    public final AppCompatTextView tvCountryAbv;

    /**
     * A plain field with no setter in this class, so assigning it does not schedule a rebind by
     * itself.
     */
    public SelectCountry item;

    public AbstractCountryRadioBinding(Object _bindingComponent, View _root,
        AppCompatTextView tvCountryAbv, AppCompatTextView countryName,
        AppCompatRadioButton radioSelect, AppCompatImageView countryFlag) {
        super(0, _root, _bindingComponent);
        this.tvCountryAbv = tvCountryAbv;
        this.countryName = countryName;
        this.radioSelect = radioSelect;
        this.countryFlag = countryFlag;
    }

}
