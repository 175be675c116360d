/*
 * Abstract binding base for one radio row, holding a label, a radio button and a ServiceTypeItem
 * kept in item for a subclass's bindings.
 */
package app.databinding;

import android.view.View;

import app.ui.servicetype.ServiceTypeItem;

public abstract class RadioItemBinding3 extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    public final android.widget.RadioButton radioButton;

    public ServiceTypeItem item;

    static {
        DEFAULT_VALUE = 0;
    }

    public RadioItemBinding3(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView labelView
        , android.widget.RadioButton radioButton
    ) {
        super(0, _root, _bindingComponent);
        this.labelView = labelView;
        this.radioButton = radioButton;
    }

}
