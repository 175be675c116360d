package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * The queue that showSnackbar (app.util3.MiscUtils) drives for AppSnackbar: one snackbar is current, at most one
 * waits as next; the current one is dismissed when its duration runs out. (The app's copy of Material's
 * SnackbarManager, whose members are not public.)
 */
public class SnackbarQueue {
    /** What the queue asks of a snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static SnackbarQueue instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_TIMEOUT) {
            handleTimeout((SnackbarRecord) message.obj);
            return true;
        }
        return false;
    });
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(Callback callback) {
        return currentRecord != null && callback != null && currentRecord.callback.get() == callback;
    }

    /** Dismisses the record's snackbar with event; false when the snackbar is gone already. */
    public boolean cancelRecord(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the waiting record current and shows it. */
    public void showNextIfAny() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            Callback callback = currentRecord.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }
    }

    /** Called by the snackbar once it is on screen: its timeout starts. */
    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /** Called by the snackbar once it is gone: the waiting one, if any, is shown. */
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                if (nextRecord != null) {
                    showNextIfAny();
                }
            }
        }
    }

    /** LENGTH_INDEFINITE (-2) never times out; LENGTH_LONG (0) and LENGTH_SHORT (-1) have fixed lengths. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record == null || record.duration == -2) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (record.duration > 0) {
            durationMs = record.duration;
        } else if (record.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), durationMs);
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                cancelRecord(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
