/*
 * Abstract base for a binding that shows one text view whose content comes from a string resource
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextResourceBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Null until set. ItemTextBinding writes it in setResourceId and reads it in
     * executeBindings().
     */
    @Nullable
    public Integer resourceId;

    @NonNull
    public final AppCompatTextView textView;

    public TextResourceBinding(Object bindingComponent, View root, AppCompatTextView textView) {
        super(DEFAULT_ID, root, bindingComponent);
        this.textView = textView;
    }

    /**
     * In ItemTextBinding, this stores the id, marks the binding dirty and requests a rebind.
     */
    public abstract void setResourceId(@Nullable Integer resourceId);
}
