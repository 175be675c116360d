/*
 * Abstract binding base that keeps the ToolbarLayoutBinding it is given, unchanged, in
 * contentBinding for subclasses and callers to reach.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

    public final ToolbarLayoutBinding contentBinding;

    public ContentBindingBase(Object obj, View view, ToolbarLayoutBinding contentBinding) {
        super(1, view, obj);
        this.contentBinding = contentBinding;
    }
}
