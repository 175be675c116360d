package app.common;

import android.view.View;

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
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (listener == null) {
            view.setClickable(false);
        }
    }
}
