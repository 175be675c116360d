/*
 * Abstract binding base that holds one radio button, assigned once from the constructor; a
 * subclass finds the view and binds any data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

public abstract class RadioButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultIndex = 0;
    public final AppCompatRadioButton radioButton;

    public RadioButtonBinding(Object _bindingComponent, View _root, AppCompatRadioButton radioButton) {
        super(0, _root, _bindingComponent);
        this.radioButton = radioButton;
    }
}
