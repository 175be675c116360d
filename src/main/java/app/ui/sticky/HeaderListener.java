/*
 * Pairs the fixed view id R.id.trips_day_header_btn with a click callback, and compares by value.
 * HeaderTouchListener looks up that id inside the sticky header's view and, on a hit, invokes the
 * callback with the header's adapter position.
 */
package app.ui.sticky;

import com.syleno.mantelematics.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.trips2.MultiCaseLambda;

public final class HeaderListener {

    public final int viewId;

    public final Function1 headerClickListener;

    public HeaderListener(MultiCaseLambda headerClickListener) {
        viewId = R.id.trips_day_header_btn;
        this.headerClickListener = headerClickListener;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderListener)) {
            return false;
        }
        HeaderListener headerListener = (HeaderListener) other;
        if (viewId != headerListener.viewId) {
            return false;
        }
        // Intrinsics.areEqual allows null callbacks, so two listeners are equal when both ids
        // match and both callbacks are equal or both are null.
        return Intrinsics.areEqual(headerClickListener, headerListener.headerClickListener);
    }

    public final int hashCode() {
        // Listeners that are equal have the same viewId and equal callbacks, so this sum gives
        // them the same hash.
        return this.headerClickListener.hashCode() + (viewId * 31);
    }

    public final String toString() {
        return "HeaderListener(viewId=" + viewId + ", headerClickListener=" + headerClickListener + ")";
    }
}
