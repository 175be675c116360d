package com.syleno.enduser.ui.components.views.maps;

/**
 * Deferred work on a MapViewSyleno. which 0 runs the deferred refresh and 1 the deferred layout.
 * Any other value runs the deferred callback.
 */
public final class MapViewRunnable implements Runnable {
    public final int which;
    public final MapViewSyleno mapView;

    public MapViewRunnable(MapViewSyleno mapView, int which) {
        this.which = which;
        this.mapView = mapView;
    }

    @Override
    public final void run() {
        int which = this.which;
        MapViewSyleno mapView = this.mapView;
        switch (which) {
            case 0:
                MapViewSyleno.handleDeferredRefresh(mapView);
                return;
            case 1:
                MapViewSyleno.handleDeferredLayout(mapView);
                return;
            default:
                MapViewSyleno$4.handleDeferredCallback(mapView);
                return;
        }
    }
}
