/*
 * One click handler serving two actions of the picker fragment: action 0 empties the search field
 * and hides the keyboard, and any other action pops the navigation back stack.
 */
package velderex;

import androidx.fragment.app.FragmentActivity;

import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.common.ComposeUtils;

import app.databinding.VeldeRexBinding;

import app.ui.LayoutUtils;

import checks.Checks;

public final class PickerClickListener implements android.view.View.OnClickListener {
    // 0 clears the filter input, any other value navigates back.
    public final int action;
    public final VeldeRexFragment fragment;

    public PickerClickListener(VeldeRexFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View it) {
        final int companionValue = VeldeRexFragment.DEFAULT_POSITION;
        switch (this.action) {
            case 0:
                Checks.checkParameterNotNull("this$0", this.fragment);
                this.fragment.getBinding().searchInput.setText("");
                FragmentActivity activity = this.fragment.getActivity();
                // The keyboard is hidden only while the fragment has an activity; when it is
                // detached, the text is still cleared.
                if (activity != null) {
                    TextInputEditText searchInput = this.fragment.getBinding().searchInput;
                    Checks.checkExpressionNotNull("binding.searchInput", searchInput);
                    LayoutUtils.hideKeyboard(activity, searchInput);
                }

                return;
            default:
                Checks.checkParameterNotNull("this$0", this.fragment);
                // Leaves the picker screen by popping the current destination off the fragment's
                // NavController.
                ComposeUtils.findNavController(this.fragment).popBackStack();
        }
    }
}
