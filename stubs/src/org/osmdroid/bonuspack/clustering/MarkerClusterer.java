// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.MarkerClusterer (osmbonuspack is published on
// JitPack only, which no registry here serves). Only the members the app calls, with the library's behaviour:
// an overlay holding markers, grouping them into clusters on each draw and drawing one marker per cluster.
package org.osmdroid.bonuspack.clustering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public abstract class MarkerClusterer extends Overlay {
    protected ArrayList<Marker> mItems = new ArrayList<>();
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();
    protected Bitmap mClusterIcon;

    public MarkerClusterer() {
        super();
    }

    /** Groups the markers for the current view of mapView. */
    public abstract ArrayList<StaticCluster> clusterer(MapView mapView);

    /** Builds the marker that draws a cluster of several markers. */
    public abstract Marker buildClusterMarker(StaticCluster cluster, MapView mapView);

    /** Sets each cluster's marker for drawing. */
    public abstract void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView);

    public void setIcon(Bitmap icon) {
        mClusterIcon = icon;
    }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return mItems;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        mClusters = clusterer(mapView);
        renderer(mClusters, canvas, mapView);
    }

    /** Taps go to the cluster markers, topmost (last drawn) first. */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusters.size() - 1; i >= 0; i--) {
            Marker marker = mClusters.get(i).getMarker();
            if (marker != null && marker.onSingleTapConfirmed(event, mapView)) {
                return true;
            }
        }
        return false;
    }
}
