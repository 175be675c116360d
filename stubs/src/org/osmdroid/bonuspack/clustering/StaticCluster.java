// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.StaticCluster (osmbonuspack is published on
// JitPack only, which no registry here serves). Only the members the app calls, with the library's behaviour.
package org.osmdroid.bonuspack.clustering;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * A cluster of markers around a centre, drawn as one marker.
 */
public class StaticCluster {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected GeoPoint mCenter;
    protected Marker mMarker;

    public StaticCluster(GeoPoint center) {
        mCenter = center;
    }

    public GeoPoint getPosition() {
        return mCenter;
    }

    public int getSize() {
        return mItems.size();
    }

    public Marker getItem(int index) {
        return mItems.get(index);
    }

    public boolean add(Marker t) {
        return mItems.add(t);
    }

    /** The marker that stands for the whole cluster on the map. */
    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }
}
