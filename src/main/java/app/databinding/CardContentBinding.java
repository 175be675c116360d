/*
 * Abstract binding that holds a card's views (a button, a title, an editable notes field, an image
 * and two text views) as final fields set once in the constructor. Its getters only return those
 * same references under the trip list's names, and inflate() creates the binding from
 * item_trip_list_view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {
    public static final int _ALL = 0;
    public final CardView cardView;
    public final AppCompatButton button;
    public final TextView textView;
    public final AppCompatEditText editText;
    public final AppCompatTextView primaryTextView;
    public final AppCompatTextView secondaryTextView;
    public final ImageView imageView;

    /**
     * The image view comes before the two AppCompatTextViews here, unlike the field order; the two
     * text views share a type, so swapping them still compiles and silently swaps primary and
     * secondary.
     */
    public CardContentBinding(Object obj, View view, CardView cardView2, AppCompatButton appCompatButton, TextView textView, AppCompatEditText appCompatEditText, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(0, view, obj);
        this.cardView = cardView2;
        this.button = appCompatButton;
        this.textView = textView;
        this.editText = appCompatEditText;
        this.imageView = imageView;
        this.primaryTextView = appCompatTextView;
        this.secondaryTextView = appCompatTextView2;
    }

    /*
     * The trip card's views (item_trip_list_view) under the names the trips list uses, and
     * its inflater.
     */
    public final TextView getItemTripsTvStart() {
        // Start reads the second text view and end reads the first, so the two getters cross over.
        return secondaryTextView;
    }

    public final TextView getItemTripsTvEnd() {
        return primaryTextView;
    }

    public final AppCompatEditText getItemTripsEtNotes() {
        return editText;
    }

    public final TextView getTitleText() {
        return textView;
    }

    public final AppCompatButton getItemChangeLogBookType() {
        return button;
    }

    public final ImageView getItemTripsIvView() {
        return imageView;
    }

    /**
     * DataBindingUtil.inflate is generic, so the result is cast to CardContentBinding at this call
     * and throws ClassCastException if the layout's generated binding is another type.
     */
    public static CardContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.item_trip_list_view, parent, attachToParent);
    }
}
