/*
 * Holds a single MaterialButton, actionButton, set once from the constructor, for a layout whose
 * only bound view is that button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding
extends ViewDataBinding {
    public final MaterialButton actionButton;

    public SingleButtonBinding(Object object, View view, MaterialButton materialButton) {
        super(0, view, object);
        this.actionButton = materialButton;
    }
}
