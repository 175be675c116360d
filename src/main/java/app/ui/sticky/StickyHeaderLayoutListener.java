package app.ui.sticky;

import android.view.View;

/**
 * The app's merged layout-change listeners. Kind 2: the trips day list's sticky header; a new
 * layout of the list drops the cached header, so it is measured again for the new width.
 */
public final class StickyHeaderLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public StickyHeaderLayoutListener(int kind, Object target) {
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
