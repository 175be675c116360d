/*
 * Holds one TextView under two names, textView and progressText; the constructor stores the same
 * view in both, so either name reaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding
extends ViewDataBinding {
    public final TextView textView;
    /** The download progress dialog's name for its text. */
    public final TextView progressText;

    public SingleTextBinding(Object object, View view, TextView textView) {
        super(0, view, object);
        this.textView = textView;
        this.progressText = textView;
    }
}
