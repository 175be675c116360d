/*
 * Re-reads the first, second and third checkboxes from a DialogCheckListFragment's binding each
 * time a checkbox it listens to toggles. It closes the fragment once the last of the three becomes
 * checked. The index given at construction only selects a switch branch, and every branch runs the
 * same test, so the index never changes the outcome. The fragment's binding has to be set before
 * any toggle arrives.
 */
package app.devices;

import android.widget.CompoundButton;

import app.databinding.CheckboxesBinding;

// Dismisses the fragment once all three options are checked.
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final DialogCheckListFragment owner;

    public ToggleCheckListener(DialogCheckListFragment checkListFragment, int index) {
        this.index = index;
        this.owner = checkListFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The decision comes from the binding's checkbox states rather than from the isChecked
        // argument. An uncheck therefore also runs the test, but it cannot pass it.
        final int index = this.index;
        final DialogCheckListFragment checkListFragment = this.owner;
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkListFragment, "this$0");
                CheckboxesBinding binding = checkListFragment.binding;
                // A null binding means the lateinit property was never set, and
                // throwUninitializedPropertyAccessException throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is a short-circuit chain: each later box is read only when the earlier ones
                // are checked. Example: with the first and third boxes checked and the second
                // unchecked, the chain stops at the second test and nothing is dismissed.
                if (binding.firstCheckBox.isChecked()) {
                    // The binding field is read again before each box, with the same null check
                    // each time.
                    CheckboxesBinding secondBinding = checkListFragment.binding;
                    if (secondBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (secondBinding.secondCheckBox.isChecked()) {
                        CheckboxesBinding thirdBinding = checkListFragment.binding;
                        if (thirdBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (thirdBinding.thirdCheckBox.isChecked()) {
                            // Reached only when all three boxes are checked at once, whichever box
                            // toggled last.
                            checkListFragment.dismiss();
                        }
                    }
                }
                break;
            }
            // Runs the same test as index 0, so a listener built with index 1 behaves the same
            // way.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkListFragment, "this$0");
                CheckboxesBinding binding = checkListFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.firstCheckBox.isChecked()) {
                    CheckboxesBinding secondBinding = checkListFragment.binding;
                    if (secondBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (secondBinding.secondCheckBox.isChecked()) {
                        CheckboxesBinding thirdBinding = checkListFragment.binding;
                        if (thirdBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (thirdBinding.thirdCheckBox.isChecked()) {
                            checkListFragment.dismiss();
                        }
                    }
                }
                break;
            }
            // Any index other than 0 or 1 runs the same test again; as the last branch, it needs
            // no break.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkListFragment, "this$0");
                CheckboxesBinding binding = checkListFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.firstCheckBox.isChecked()) {
                    CheckboxesBinding secondBinding = checkListFragment.binding;
                    if (secondBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (secondBinding.secondCheckBox.isChecked()) {
                        CheckboxesBinding thirdBinding = checkListFragment.binding;
                        if (thirdBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (thirdBinding.thirdCheckBox.isChecked()) {
                            checkListFragment.dismiss();
                        }
                    }
                }
            }
        }
    }
}
