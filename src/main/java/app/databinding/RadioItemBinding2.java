/*
 * Holds one trip-type row: a radio button, its label and the status object the row shows, which
 * the row's holder sets through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.tripstatus.TripTypeStatusState;

public abstract class RadioItemBinding2
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    public TripTypeStatusState mPresenter;
    public final RadioButton radioButton;
    public final AppCompatTextView labelText;

    public RadioItemBinding2(Object object, View view, RadioButton radioButton, AppCompatTextView appCompatTextView) {
        super(0, view, object);
        this.radioButton = radioButton;
        this.labelText = appCompatTextView;
    }

    /** The row's status, as TripStatusViewHolder sets it (binding.presenter). */
    public TripTypeStatusState getPresenter() {
        return mPresenter;
    }

    public void setPresenter(TripTypeStatusState presenter) {
        // Only stores the value; nothing here requests a rebind or touches the radio button or
        // label.
        this.mPresenter = presenter;
    }

    /** Inflates item_note_types (a trip-type row). */
    public static RadioItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding made for item_note_types, and the cast fails
        // with ClassCastException if that binding is not this type. attachToParent behaves as in
        // LayoutInflater.inflate.
        return (RadioItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.item_note_types, parent, attachToParent);
    }
}
