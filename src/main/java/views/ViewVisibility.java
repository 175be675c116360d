package views;

import android.view.View;

/**
 * The Java face of views/Views.kt's visibility helpers, as the layout bindings call them. A duration
 * (milliseconds) fades the view in or out; null changes it at once.
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void show(View view, Long durationMs) {
        ViewsKt.show(view, durationMs);
    }

    public static void hide(View view, Long durationMs) {
        ViewsKt.hide(view, durationMs);
    }
}
