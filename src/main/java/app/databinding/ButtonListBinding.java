/*
 * Abstract binding that stores the MaterialButton and RecyclerView passed to its constructor as
 * given. It declares no variables or setters, so callers fill the list and wire the button through
 * these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonListBinding(Object object, View view, MaterialButton materialButton,
            RecyclerView recyclerView) {
        super(0, view, object);
        this.button = materialButton;
        this.recyclerView = recyclerView;
    }
}
