/*
 * Abstract binding holding an icon image view and a label text view, with no variables or observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelView;

    /**
     * Unlike the other bindings here, this constructor takes the binding component last.
     */
    public IconTextBinding(View _root, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.iconView = appCompatImageView;
        this.labelView = appCompatTextView;
    }
}
