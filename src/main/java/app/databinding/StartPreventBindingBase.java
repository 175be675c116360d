/*
 * Holds what start-prevent bindings share: an input field, a list and an included toolbar binding,
 * all set once at construction, plus a mutable viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class StartPreventBindingBase extends ViewDataBinding {

    public final ToolbarLayoutBinding includedToolbar;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerList;
    public StartPreventViewModel viewModel;

    public StartPreventBindingBase(final Object o, final View view, final TextInputEditText inputField, final RecyclerView recyclerList, final ToolbarLayoutBinding includedToolbar) {
        super(1, view, o);
        this.inputField = inputField;
        this.recyclerList = recyclerList;
        this.includedToolbar = includedToolbar;
    }

}
