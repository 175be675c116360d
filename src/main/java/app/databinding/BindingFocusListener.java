package app.databinding;

import android.view.View;

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;

/**
 * The data bindings' focus listeners, merged into one class that switches on kind. viewModel is
 * the view model the binding points it at before each pass.
 * Kind 1: the carbon footprint search field (MyCarbonFootprintBinding) shows the vehicle list
 * while it has focus. Other kinds do nothing until their binding's owner adds them.
 */
public final class BindingFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public Object viewModel;

    public BindingFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                ((MyCarbonFootprintViewModel) viewModel).onSearchFocusChanged(hasFocus);
                break;
            default:
                break;
        }
    }
}
