/*
 * Sends a dialog's button presses to optional callbacks. The positive button runs onConfirm and
 * closes the dialog only when dismissOnConfirm is set; the negative button runs onCancel and
 * always closes it.
 */
package app.clicks;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final boolean dismissOnConfirm;

    public DialogButtonListener(Function0 onConfirm, boolean dismissOnConfirm, Function0 onCancel) {
        this.onConfirm = onConfirm;
        this.dismissOnConfirm = dismissOnConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, such as the neutral one, matches no case, so it runs nothing and
        // leaves the dialog open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                if (dismissOnConfirm) {
                    dialog.dismiss();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (onCancel != null) {
                    onCancel.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
