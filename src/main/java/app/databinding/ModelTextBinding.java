/*
 * Abstract binding that pairs a primary AppCompatTextView with a secondary TextView and holds a
 * DialogHost model variable; the 0 given to the base means no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DialogHost;

public abstract class ModelTextBinding extends ViewDataBinding {
    public DialogHost model;

    public final AppCompatTextView primaryText;

    public final TextView secondaryText;

    public ModelTextBinding(Object _bindingComponent, View _root, AppCompatTextView appCompatTextView, TextView textView) {
        super(0, _root, _bindingComponent);
        this.primaryText = appCompatTextView;
        this.secondaryText = textView;
    }
}
