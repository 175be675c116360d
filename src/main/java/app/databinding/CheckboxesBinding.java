/*
 * Abstract binding holding three checkboxes as final fields in the order the constructor receives
 * them; it passes 0 to ViewDataBinding, so it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxesBinding extends ViewDataBinding {
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatCheckBox thirdCheckBox;
    public static final int _ALL = 0;

    public CheckboxesBinding(Object obj, View view, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatCheckBox appCompatCheckBox3) {
        super(0, view, obj);
        this.firstCheckBox = appCompatCheckBox;
        this.secondCheckBox = appCompatCheckBox2;
        this.thirdCheckBox = appCompatCheckBox3;
    }
}
