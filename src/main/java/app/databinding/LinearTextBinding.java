/*
 * Holds one text view inside a LinearLayoutCompat container, with no variables or binding
 * expressions; the constructor only stores both views in fields that never change.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding
{
    public final LinearLayoutCompat container;
    public final AppCompatTextView textView;
    
    public LinearTextBinding(final Object o, final View view, final LinearLayoutCompat container, final AppCompatTextView textView) {
        super(0, view, o);
        this.container = container;
        this.textView = textView;
    }
}
