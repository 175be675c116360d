package app.common;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * The binding adapters the layout bindings call as {@code ViewBindingsKt.x(...)}. The first commit's
 * ViewBindingsKt.kt (compiled as ViewBindingsKtKt) carries embedded library internals and stays out of the build;
 * the adapters the bindings need are here.
 */
public final class ViewBindingsKt {
    private ViewBindingsKt() {
    }

    /**
     * Sets the click listener; a null listener removes it and leaves the view not clickable.
     */
    /** Sets the click listener (the tour's skip label). */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (listener == null) {
            view.setClickable(false);
        }
    }

    /**
     * (home) A click listener that ignores taps within 250 ms of the last one it let through; a null
     * listener removes it.
     */
    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= 250L) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }

    /** (home) As setThrottledClickListener: the layouts' click bindings. */
    public static void bindClickListener(View view, View.OnClickListener listener) {
        setThrottledClickListener(view, listener);
    }

    /** (home) Sets the view's visibility from a LiveData of View visibility (VISIBLE/INVISIBLE/GONE); no value changes nothing. */
    public static void bindVisibility(View view, LiveData<?> visibility) {
        Object value = visibility != null ? visibility.getValue() : null;
        if (value instanceof Integer) {
            view.setVisibility((Integer) value);
        }
    }

    /** (home) Keeps the view's visibility following a LiveData of View visibility, for the lifecycle of the screen it is in. */
    public static void observeViewState(View view, LiveData<?> visibility) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner == null || visibility == null) {
            return;
        }
        visibility.observe(owner, value -> {
            if (value instanceof Integer) {
                view.setVisibility((Integer) value);
            }
        });
    }

    /**
     * (bindings) Makes a picker field read-only for selection when disable is TRUE: no long press, no selectable
     * text, no selection menu. Only when the view is in a screen (has a lifecycle owner); false or null change nothing.
     */
    public static void disableTextSelection(TextView view, Boolean disable) {
        if (ViewTreeLifecycleOwner.get(view) != null && Boolean.TRUE.equals(disable)) {
            view.setLongClickable(false);
            view.setTextIsSelectable(false);
            view.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
    }
}
