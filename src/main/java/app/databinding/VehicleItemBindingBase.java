/*
 * Holds the title text and the radio button of a vehicle list item for the binding that fills
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an item of the vehicle list.
 */
public abstract class VehicleItemBindingBase extends ViewDataBinding {

    // views
    public final AppCompatTextView titleView;
    public final RadioButton   radioButton;

    public static final int sNoVariableId = 0;

    // Constructor
    public VehicleItemBindingBase(Object bindingComponent, final View root, final AppCompatTextView titleView, final RadioButton radioButton) {
        // A count of zero observed local fields, so the item tracks no observable objects. The
        // title is the first view argument and the radio button the second.
        super(0, root, bindingComponent);
        this.titleView    = titleView;
        this.radioButton  = radioButton;
    }
}
