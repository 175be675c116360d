/*
 * Builds and shows InfoDialog fragments on the held FragmentManager. Every path makes a new
 * dialog, calls prepare with the manager and tag, applies the default style, sets auto-cancel,
 * title, message and buttons, turns on all-caps buttons and finally shows it under the same tag.
 * The static overloads take a bitmask whose set bits replace arguments with defaults, and the
 * instance methods pick the masks; showDialog instead takes its buttons from a map.
 */
package app.ui.navigation;

import androidx.fragment.app.FragmentManager;

import checks.Intrinsics;

import com.syleno.mantelematics.R;

import app.common.ResourceStrings;

import ct.utils.strings.StringRef;

import infodialog.InfoDialog;

import java.util.Map;

public final class DialogHelper {
    public final FragmentManager fragmentManager;

    public DialogHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * An info dialog with [message], an OK button and the "INFO_DIALOG" tag, which a tap outside
     * closes.
     */
    public final void showInfoDialog(String message) {
        // The mask is 14: bit 2 drops the title, bit 4 sets the tag and bit 8 forces auto-cancel,
        // so the null title and false flag passed here never take effect.
        showMessageDialog(this, message, null, false, 2 | 4 | 8);
    }

    /**
     * The same dialog for a message given as a StringRef.
     */
    public final void showMessageDialog(StringRef message) {
        // The mask is 28, which sets all three defaults, so the null button and null tag are
        // replaced before the null checks run.
        showInfoDialog(this, message, null, null, 4 | 8 | 16);
    }

    // Bits in defaults select default values: 4 the OK button, 8 the tag, 16 makes the dialog auto-cancel.
    public static void showInfoDialog(DialogHelper dialogHelper, StringRef message, StringRef firstButton, String tag, int defaults) {
        // The bit values mean different things here than in showMessageDialog below, and bit 2 has
        // no effect in this overload.
        if ((defaults & 4) != 0) {
            firstButton = ResourceStrings.fromResource(R.string.Ok, null);
        }
        if ((defaults & 8) != 0) {
            tag = "INFO_DIALOG";
        }
        // Without bit 16 the dialog is never auto-cancelled, as this overload has no flag
        // parameter.
        boolean autoCancel = (defaults & 0x10) != 0;
        Intrinsics.checkNotNullParameter("message", message);
        Intrinsics.checkNotNullParameter("firstBtn", firstButton);
        Intrinsics.checkNotNullParameter("tag", tag);
        InfoDialog infoDialog = new InfoDialog();
        FragmentManager fragmentManager = dialogHelper.fragmentManager;
        infoDialog.prepare(fragmentManager, tag);
        InfoDialog.putDefaultStyle(infoDialog);
        infoDialog.setAutoCancel(autoCancel);
        infoDialog.setMessage(message);
        infoDialog.setFirstButtonText(firstButton);
        infoDialog.setBtnsAllCaps(true);
        infoDialog.show(fragmentManager, tag);
    }

    /** The String form of showInfoDialog, as the Java dialog callers name it (showMessageDialog below). */
    public static void showInfoDialog(DialogHelper dialogHelper, String message, String title, boolean autoCancel, int defaults) {
        showMessageDialog(dialogHelper, message, title, autoCancel, defaults);
    }

    // Bits in defaults select default values: 2 no title, 4 the tag, 8 auto-cancel.
    public static void showMessageDialog(DialogHelper dialogHelper, String message, String title, boolean autoCancel, int defaults) {
        // The tag stays null unless bit 4 is set, and the tag check below then sees null.
        String tag = null;
        String titleText;
        if ((defaults & 2) != 0) {
            titleText = null;
        } else {
            titleText = title;
        }
        if ((defaults & 4) != 0) {
            tag = "INFO_DIALOG";
        }
        // Bit 8 forces auto-cancel on; otherwise the caller's flag is used.
        boolean cancel = (defaults & 8) != 0 ? true : autoCancel;
        Intrinsics.checkNotNullParameter("message", message);
        Intrinsics.checkNotNullParameter("tag", tag);
        InfoDialog infoDialog = new InfoDialog();
        FragmentManager fragmentManager = dialogHelper.fragmentManager;
        infoDialog.prepare(fragmentManager, tag);
        InfoDialog.putDefaultStyle(infoDialog);
        infoDialog.setAutoCancel(cancel);
        // A null or empty title leaves the dialog without one.
        if (titleText != null && titleText.length() != 0) {
            infoDialog.setTitle(new StringRef(null, titleText, null, null, null, null));
        }
        infoDialog.setMessage(new StringRef(null, message, null, null, null, null));
        // The button text refers to the OK string resource by id, while title and message are
        // wrapped as literal text.
        infoDialog.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null));
        infoDialog.setBtnsAllCaps(true);
        infoDialog.show(fragmentManager, tag);
    }

    /**
     * Shows a dialog with message stringRef, optional title stringRef2 and auto-cancel z, taking
     * button texts from map; only tag is null-checked here.
     */
    public final void showDialog(StringRef stringRef, StringRef stringRef2, String tag, boolean z, Map<String, StringRef> map) {
        Intrinsics.checkNotNullParameter("tag", tag);
        InfoDialog infoDialog = new InfoDialog();
        FragmentManager fragmentManager = this.fragmentManager;
        infoDialog.prepare(fragmentManager, tag);
        InfoDialog.putDefaultStyle(infoDialog);
        infoDialog.setAutoCancel(z);
        if (stringRef2 != null) {
            infoDialog.setTitle(stringRef2);
        }
        infoDialog.setMessage(stringRef);
        // Entries may come in any order: FIRST_BTN to FOURTH_BTN set the four buttons and any
        // other key is ignored. A Map holds each key once, so each button is set at most once.
        for (Map.Entry<String, StringRef> entry : map.entrySet()) {
            String key = entry.getKey();
            StringRef value = entry.getValue();
            switch (key) {
                case "FIRST_BTN":
                    infoDialog.setFirstButtonText(value);
                    break;
                case "THIRD_BTN":
                    infoDialog.setThirdButtonText(value);
                    break;
                case "SECOND_BTN":
                    infoDialog.setSecondButtonText(value);
                    break;
                case "FOURTH_BTN":
                    Intrinsics.checkNotNullParameter("fourthText", value);
                    // The fourth text is null-checked and written straight into the dialog's
                    // arguments under its key, unlike the other three, which go through setters.
                    infoDialog.args.putParcelable(infoDialog.fourthButtonKey, value);
                    break;
                default:
                    break;
            }
        }
        infoDialog.setBtnsAllCaps(true);
        infoDialog.show(fragmentManager, tag);
    }
}
