package androidx.appcompat.widget;

import android.view.View;

import app.ui.sticky.StickyHeaderDecoration;

/**
 * (fleet2) Not a library class: the app's merged layout-change listeners, left by the shrinker under
 * this name. Kind 2: the trips day list's sticky header; a new layout of the list drops the cached
 * header, so it is measured again for the new width.
 */
public final class a3_2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public a3_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 2 && (right - left) != (oldRight - oldLeft)) {
            ((StickyHeaderDecoration) target).stickyHeader = null;
        }
    }
}
