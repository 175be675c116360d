/*
 * Zooms the activity's map to a bounding box once the map has been laid out, then records the
 * resulting zoom and draws the direction arrows and the start and end markers.
 */
package app.ixvevia;

import android.view.ViewTreeObserver;

import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;

import org.osmdroid.util.BoundingBox;

public final class ZoomToBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IxveViaActivity activity;
    public final long animationDuration;
    public final BoundingBox bounds;

    public ZoomToBoundsListener(IxveViaActivity ixveViaActivity, BoundingBox boundingBox, long j) {
        this.activity = ixveViaActivity;
        this.bounds = boundingBox;
        this.animationDuration = j;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        IxveViaActivity ixveViaActivity = this.activity;
        // Runs only after layout, so the map has real dimensions; the zoom is animated over
        // animationDuration, padded, and capped at level 19.
        double targetZoom = IxveViaActivity.bindingOf(ixveViaActivity).mapView.zoomToBoundingBox(this.bounds, true, ixveViaActivity.boundingBoxPadding, 19.0d, Long.valueOf(this.animationDuration));
        // Removed at once, so later layout passes do not zoom again.
        IxveViaActivity.bindingOf(ixveViaActivity).mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ixveViaActivity.zoomLevel = targetZoom;
        ixveViaActivity.drawDirectionArrows(ixveViaActivity.zoomLevel);
        ixveViaActivity.addStartEndMarkers();
    }
}
