package androidx.compose.ui.platform;

import android.content.DialogInterface;

/**
 * (fleet2) Not a library class: the shrinker's holder of the app's merged dialog-button lambdas,
 * left in this package. A0 (archive tab) and B0 (feed tab) close the "no location" dialog.
 */
public final class z0_2 {
    public static final DialogInterface.OnClickListener A0 = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener B0 = (dialog, which) -> dialog.dismiss();

    private z0_2() {
    }
}
