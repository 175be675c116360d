/*
 * Abstract binding for a row made of a MaterialCheckBox and its AppCompatTextView label. The
 * constructor stores both views as given and the class adds no variables, so checked state is read
 * from checkBox directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxTextBinding extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final MaterialCheckBox checkBox;
    public final AppCompatTextView label;

    public CheckBoxTextBinding(Object object, View view, MaterialCheckBox checkBox,
            AppCompatTextView label) {
        super(0, view, object);
        this.checkBox = checkBox;
        this.label = label;
    }
}
