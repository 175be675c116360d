/*
 * LinearLayoutManager whose smooth scroll to a position brings the target item to the start of the
 * list. Each request gets a fresh PositionScroller, which takes its scroll direction from this
 * manager.
 */
package com.syleno.enduser.ui.components.views;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScroller extends LinearLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {

        PositionScroller positionScroller = new PositionScroller(recyclerView.getContext());
        positionScroller.setTargetPosition(position);
        startSmoothScroll(positionScroller);
    }

    protected SmoothScroller() {
        super(null);
    }


    /**
     * {@link LinearSmoothScroller} used by {@link #smoothScrollToPosition}.
     */
    private class PositionScroller extends LinearSmoothScroller {

        public PositionScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, which knows the layout direction and the current
            // first position.
            return SmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target stops with its top aligned
            // to the top of the RecyclerView.
            return -1;
        }
    }


}
