package app.activityfeed;

import android.content.DialogInterface;

/**
 * The app's merged dialog-button lambdas. ARCHIVE_OK (archive tab) and FEED_OK (feed tab) close the
 * "no location" dialog.
 */
public final class NoLocationDialogButtons {
    public static final DialogInterface.OnClickListener ARCHIVE_OK = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener FEED_OK = (dialog, which) -> dialog.dismiss();

    private NoLocationDialogButtons() {
    }
}
