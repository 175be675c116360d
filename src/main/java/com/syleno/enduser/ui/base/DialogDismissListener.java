/*
 * Dialog button listener whose mode decides what a click does: mode 0 leaves the dialog open, and
 * any other mode dismisses it.
 */
package com.syleno.enduser.ui.base;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.mode) {
            case 0:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
