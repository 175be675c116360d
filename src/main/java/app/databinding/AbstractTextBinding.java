/*
 * Holds a single text view, textView13, and a class constant DEFAULT_VALUE of 0 that is set in a
 * static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView textView13;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractTextBinding(Object _bindingComponent, View _root,
        AppCompatTextView textView13) {
        super(0, _root, _bindingComponent);
        this.textView13 = textView13;
    }

}
