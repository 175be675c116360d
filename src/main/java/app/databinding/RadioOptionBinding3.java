/*
 * Abstract binding for a radio option row: a RadioButton, its description text, and a public
 * VehicleTypeVM that the constructor leaves null and that has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.vehicletypes.VehicleTypeVM;

public abstract class RadioOptionBinding3 extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final AppCompatTextView descriptionText;
    public final RadioButton radioButton;
    public VehicleTypeVM viewModelHolder;

    public RadioOptionBinding3(Object object, View view, AppCompatTextView label, RadioButton radioButton) {
        super(0, view, object);
        this.descriptionText = label;
        this.radioButton = radioButton;
    }
}
