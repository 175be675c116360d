/*
 * Holds one selectable row made of a title text and a radio button, with a CymeVikVm reference for
 * a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.cymevik.CymeVikVm;

/**
 * LAYOUT_TYPE is set to 0 once in the static block. viewModel starts null until assigned.
 */
public abstract class RadioItemBinding extends ViewDataBinding {
    public static final int LAYOUT_TYPE;
    public CymeVikVm viewModel;
    public final AppCompatTextView mTitle;
    public final RadioButton mRadioButton;

    static {
        LAYOUT_TYPE = 0;
    }

    public RadioItemBinding(Object object, View view, AppCompatTextView textView, RadioButton radioButton) {
        // Views are stored as passed; the constructor neither checks them for null nor sets
        // listeners.
        super(0, view, object);
        mTitle = textView;
        mRadioButton = radioButton;
    }
}
