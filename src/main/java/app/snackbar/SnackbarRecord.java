package app.snackbar;

import java.lang.ref.WeakReference;

/**
 * One snackbar waiting in, or shown by, SnackbarQueue: its duration (Snackbar's LENGTH_ values or milliseconds) and
 * its callback, held weakly so a queued snackbar does not keep its view alive.
 */
public class SnackbarRecord {
    public final WeakReference<SnackbarQueue.Callback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarQueue.Callback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
