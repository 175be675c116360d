/*
 * Deferred step that hides a loading view. When run, it passes the captured view list to an
 * optional callback and then sets the view to GONE. The variant picks a switch branch, and both
 * branches perform the same steps in the same order.
 */
package app.map.cluster;

import android.view.View;

import kotlin.jvm.functions.Function1;

import checks.Checks;

import ct.uicomponents.LoadingViewSyleNo;

import java.util.List;

public final class GoneAnimRunnable implements Runnable {
    public final int variant;
    public final Function1 callback;
    public final List views;
    public final View view;

    public GoneAnimRunnable(Function1 callback, List list, LoadingViewSyleNo loadingViewSyleNo, int i) {
        this.variant = i;
        this.callback = callback;
        this.views = list;
        this.view = loadingViewSyleNo;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Function1 callback = this.callback;
        View view = this.view;
        List list = this.views;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter("$views", list);
                Checks.checkNotNullParameter("$this_goneAnim", view);
                // The callback runs before the view is hidden, and a null callback is skipped.
                if (callback != null) {
                    callback.invoke(list);
                }
                // GONE also gives up the view's layout space.
                view.setVisibility(View.GONE);
                return;
            default:
                Checks.checkNotNullParameter("$views", list);
                Checks.checkNotNullParameter("$this_goneAnim", view);
                if (callback != null) {
                    callback.invoke(list);
                }
                view.setVisibility(View.GONE);
                return;
        }
    }
}
