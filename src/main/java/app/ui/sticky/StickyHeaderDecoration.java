/*
 * Draws a copy of the nearest header row pinned at the top of a RecyclerView. onDrawOver takes the
 * first visible item and walks back with headerPredicate to the closest header position. It then
 * either reuses the holder cached in stickyHeader or creates, binds, measures and lays out a new
 * one and caches it as a (position, holder) pair. Next it finds the child just below the header's
 * bottom edge and draws the header either clipped or shifted by the top padding. The constructor
 * registers a data observer, a layout listener and a HeaderTouchListener, which reads stickyHeader
 * and headerListeners to route taps.
 */
package app.ui.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.SwitchingLambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Returns true for adapter positions that are headers. It is called with positions counting
     * down from the first visible one, and possibly with -1 for the child under the header.
     */
    public final Function1 headerPredicate;
    public final List<HeaderListener> headerListeners;
    /**
     * Holds the header built most recently as an (adapter position, view holder) pair. It is
     * reused while both position and view type still match, and HeaderTouchListener reads it for
     * hit tests and the click position.
     */
    public Pair stickyHeader;
    public final boolean useLayerAlpha;
    public final boolean shouldTranslate;

    public StickyHeaderDecoration(RecyclerView recyclerView, SwitchingLambda headerPredicate, List<HeaderListener> headerListeners) {
        this.headerPredicate = headerPredicate;
        this.headerListeners = headerListeners;
        // With these fixed values, onDrawOver always takes the clip branch without translation, so
        // the alpha layer and the translate step never run.
        this.useLayerAlpha = false;
        this.shouldTranslate = true;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Both helpers receive this decoration with case 2. The data observer is registered
            // only if an adapter is already set, so an adapter attached later is not observed.
            adapter.registerAdapterDataObserver(new StickyHeaderDataObserver(2, this));
        }
        recyclerView.addOnLayoutChangeListener(new StickyHeaderLayoutListener(2, this));
        HeaderTouchListener headerTouchListener = new HeaderTouchListener(this);
        // The header view is only drawn onto the canvas in onDrawOver, never added as a child, so
        // taps over it must be routed through this listener.
        recyclerView.addOnItemTouchListener(headerTouchListener);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Child 0 is the topmost laid-out child, so an empty list draws no header.
        View firstVisibleItem = recyclerView.getChildAt(0);
        if (firstVisibleItem == null) {
            return;
        }
        RecyclerView.ViewHolder firstHolder = recyclerView.getChildViewHolder(firstVisibleItem);
        int childPosition = -1;
        int position = firstHolder != null ? firstHolder.getAbsoluteAdapterPosition() : -1;
        // Skips the frame when the first child has no adapter position, for example while it is
        // being removed.
        if (position == -1) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        View headerView = null;
        if (adapter != null) {
            // Walk back to the closest header at or above the first visible item
            int i = position;
            // Example: with the first visible position 7 and headers at 0 and 5, the loop tests 7,
            // 6 and 5 and stops at 5. With no header at or above, i drops below 0 and becomes -1,
            // and nothing is drawn.
            while (!((Boolean) this.headerPredicate.invoke(Integer.valueOf(i))).booleanValue()) {
                i += -1;
                if (i < 0) {
                    i = -1;
                    break;
                }
            }
            if (i != -1) {
                RecyclerView.Adapter adapter1 = recyclerView.getAdapter();
                if (adapter1 != null) {
                    int itemViewType = adapter1.getItemViewType(i);
                    Pair cachedHeader = this.stickyHeader;
                    boolean samePosition = false;
                    boolean sameType = false;
                    if (cachedHeader != null && ((Number) cachedHeader.getFirst()).intValue() == i) {
                        samePosition = true;
                    }
                    // Reuse the cached header while its position and view type still match
                    if (samePosition) {
                        Pair cachedHeader1 = this.stickyHeader;
                        RecyclerView.ViewHolder cachedHolder = cachedHeader1 != null ? (RecyclerView.ViewHolder) cachedHeader1.getSecond() : null;
                        if (cachedHolder != null && cachedHolder.getItemViewType() == itemViewType) {
                            sameType = true;
                        }
                        if (sameType) {
                            headerView = cachedHolder.itemView;
                        }
                    }
                    // A new holder is built when there is no cache, when the header position
                    // changed, or when the cached view type differs from the adapter's current
                    // type at that position.
                    if (!sameType) {
                        RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
                        RecyclerView.ViewHolder createViewHolder = adapter3 != null ? adapter3.createViewHolder(recyclerView, itemViewType) : null;
                        if (createViewHolder != null) {
                            RecyclerView.Adapter adapter4 = recyclerView.getAdapter();
                            if (adapter4 != null) {
                                adapter4.onBindViewHolder(createViewHolder, i);
                            }
                            View headerItemView = createViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(headerItemView, "headerHolder.itemView");
                            // Width is forced to the list's width and height is left
                            // unconstrained, then getChildMeasureSpec subtracts padding. For
                            // example, a 1080px list with 16px side padding and a MATCH_PARENT
                            // header measures the header at 1048px.
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
                            int paddingLeft = recyclerView.getPaddingLeft();
                            int childMeasureSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec, paddingLeft + recyclerView.getPaddingRight(), headerItemView.getLayoutParams().width);
                            int paddingTop = recyclerView.getPaddingTop();
                            headerItemView.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(makeMeasureSpec2, paddingTop + recyclerView.getPaddingBottom(), headerItemView.getLayoutParams().height));
                            // Laid out at 0,0, so the header draws from the canvas origin, and its
                            // children's bounds are relative to it for HeaderTouchListener.
                            headerItemView.layout(0, 0, headerItemView.getMeasuredWidth(), headerItemView.getMeasuredHeight());
                            // The cache is replaced only after a holder has been created and
                            // bound.
                            this.stickyHeader = new Pair(Integer.valueOf(i), createViewHolder);
                        }
                        if (createViewHolder != null) {
                            headerView = createViewHolder.itemView;
                        }
                    }
                }
            }
        }
        if (headerView == null) {
            return;
        }

        int bottom = headerView.getBottom();
        // The edge used to find the incoming row, measured down from the list's top padding.
        int headerBottom = recyclerView.getPaddingTop() + bottom;

        // Find the child that lies right under the bottom edge of the sticky header
        int childCount = recyclerView.getChildCount();
        View currentHeader = null;
        for (int i = 0; i < childCount; i++) {
            View childAt2 = recyclerView.getChildAt(i);
            Rect rect = new Rect();
            recyclerView.getDecoratedBoundsWithMargins(childAt2, rect);
            // Example: with a header bottom of 120 and no padding, a child spanning 100 to 200
            // matches. A child spanning 0 to 120 does not, because its bottom is not below 120.
            if (rect.bottom > headerBottom && rect.top <= headerBottom) {
                currentHeader = childAt2;
                break;
            }
        }
        // No child straddles the edge, so nothing is drawn this frame.
        if (currentHeader == null) {
            return;
        }

        RecyclerView.ViewHolder headerHolder = recyclerView.getChildViewHolder(currentHeader);
        if (headerHolder != null) {
            childPosition = headerHolder.getAbsoluteAdapterPosition();
        }
        // When the row under the header edge is itself a header, the pinned copy is drawn at the
        // canvas origin and clipped to the band from the top padding down one header height.
        // Otherwise the code below shifts it down by the top padding instead.
        if (((Boolean) headerPredicate.invoke(childPosition)).booleanValue()) {
            int top = recyclerView.getPaddingTop();
            canvas.save();
            if (!useLayerAlpha) {
                canvas.clipRect(0, top, canvas.getWidth(), headerView.getHeight() + top);
            } else {
                int top2 = currentHeader.getTop() - top;
                // The alpha is the fraction of the incoming row's height that lies below the top
                // padding, scaled to 0..255. For example, top2 of 50 with a height of 100 gives
                // 127.
                canvas.saveLayerAlpha(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), (int) ((((float) top2) / ((float) currentHeader.getHeight())) * 255.0f));
            }
            if (!shouldTranslate) {
                // Moves the header up so that its bottom edge meets the top of the incoming row.
                canvas.translate(0.0f, (float) (currentHeader.getTop() - headerView.getHeight()));
            }
            headerView.draw(canvas);
            // Pops the extra layer from saveLayerAlpha before the restore that matches the save
            // call.
            if (useLayerAlpha) {
                canvas.restore();
            }
            canvas.restore();
            return;
        }

        int top3 = recyclerView.getPaddingTop();
        canvas.save();

        // Places the header just inside the list's top padding rather than at the canvas origin.
        canvas.translate(0.0f, (float) top3);

        headerView.draw(canvas);
        canvas.restore();
    }
}
