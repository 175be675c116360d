/*
 * Turns taps on the sticky header drawn by StickyHeaderDecoration into clicks. For each registered
 * HeaderListener it finds that listener's view inside the cached header's itemView and hit-tests
 * the touch against the view's bounds, shifted by the itemView's translation. On a hit, while the
 * list is not being dragged, it calls the listener with the header's adapter position and
 * intercepts the gesture. Otherwise the touch passes through.
 */
package app.ui.sticky;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.Pair;

public final class HeaderTouchListener implements RecyclerView.OnItemTouchListener {
    public final StickyHeaderDecoration headerDecoration;

    public HeaderTouchListener(StickyHeaderDecoration headerDecoration) {
        this.headerDecoration = headerDecoration;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Iterator<HeaderListener> it = headerDecoration.headerListeners.iterator();
        while (it.hasNext()) {
            HeaderListener headerListener = it.next();
            float touchX = motionEvent.getX();
            float touchY = motionEvent.getY();
            int headerViewId = headerListener.viewId;

            boolean isTouchInHeader = false;
            Pair stickyHeader = headerDecoration.stickyHeader;
            RecyclerView.ViewHolder headerHolder = stickyHeader != null ? (RecyclerView.ViewHolder) stickyHeader.getSecond() : null;
            View view = null;
            if (headerHolder != null) {
                view = headerHolder.itemView;
            }
            if (view != null) {
                float translationX = view.getTranslationX();
                float translationY = view.getTranslationY();
                View findViewById = view.findViewById(headerViewId);
                // Bounds are inclusive on every edge. For example, a child spanning top 0 to
                // bottom 48 with translationY 0 accepts touchY values from 0 through 48.
                if (findViewById != null && touchX >= findViewById.getLeft() + translationX && touchX <= findViewById.getRight() + translationX && touchY >= findViewById.getTop() + translationY && touchY <= findViewById.getBottom() + translationY) {
                    isTouchInHeader = true;
                }
                // Scroll state 1 is RecyclerView.SCROLL_STATE_DRAGGING, so a touch that lands on
                // the header while the user drags the list is not treated as a click.
                if (isTouchInHeader && recyclerView.getScrollState() != 1 && headerDecoration.stickyHeader != null) {
                    int headerPosition = ((Number) headerDecoration.stickyHeader.getFirst()).intValue();
                    headerListener.headerClickListener.invoke(headerPosition);
                    // Returning true intercepts the gesture, so later events go to onTouchEvent,
                    // which ignores them, instead of to the rows under the header.
                    return true;
                }
            }
        }
        // No listener's view was hit, so the RecyclerView handles the touch as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
