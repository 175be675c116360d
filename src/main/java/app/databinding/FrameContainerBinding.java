/*
 * Abstract binding that only stores the FrameLayout passed to its constructor; it has no variables
 * or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameContainerBinding(Object object, View view, FrameLayout frameLayout) {
        super(0, view, object);
        this.frameLayout = frameLayout;
    }
}
