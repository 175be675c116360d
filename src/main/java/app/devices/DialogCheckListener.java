/*
 * Closes the given dialog and finishes AddDeviceActivity as soon as the watched checkbox becomes
 * checked.
 */
package app.devices;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity;

public final class DialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;
    public final AddDeviceActivity activity;

    public DialogCheckListener(Dialog dialog, AddDeviceActivity addDeviceActivity) {
        this.dialog = dialog;
        this.activity = addDeviceActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both checks throw NullPointerException for a null reference. Unchecking the box returns
        // without doing anything.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (isChecked) {
            this.dialog.dismiss();
            this.activity.finish();
        }
    }
}
