/*
 * Empty abstract binding with no view fields; both constructors pass 0 observed fields, and the
 * first ignores its int argument.
 */
package app.databinding;

import android.view.View;

public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {
    public PlaceholderBinding(Object obj, View view, int i) {
        super(0, view, obj);
    }

    public PlaceholderBinding(Object obj, View view) {
        super(0, view, obj);
    }
}
