// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer (osmbonuspack is published on
// JitPack only, which no registry here serves). Only the members the app calls, with the library's behaviour:
// markers closer than a radius (in screen pixels at the current zoom) form one cluster; clusters of one marker
// draw that marker, bigger ones a cluster marker with the member count on the cluster icon.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class RadiusMarkerClusterer extends MarkerClusterer {
    protected int mMaxClusteringZoomLevel = 17;
    protected int mRadiusInPixels = 100;
    protected double mRadiusInMeters;
    protected Paint mTextPaint;
    public float mAnchorU = Marker.ANCHOR_CENTER;
    public float mAnchorV = Marker.ANCHOR_CENTER;
    public float mTextAnchorU = Marker.ANCHOR_CENTER;
    public float mTextAnchorV = Marker.ANCHOR_CENTER;

    public RadiusMarkerClusterer(Context ctx) {
        super();
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * ctx.getResources().getDisplayMetrics().density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }

    public void setRadius(int radius) {
        mRadiusInPixels = radius;
    }

    public void setMaxClusteringZoomLevel(int zoom) {
        mMaxClusteringZoomLevel = zoom;
    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    @Override
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        convertRadiusToMeters(mapView);
        ArrayList<Marker> markers = new ArrayList<>(mItems);
        while (!markers.isEmpty()) {
            Marker first = markers.remove(0);
            StaticCluster cluster = new StaticCluster(first.getPosition());
            cluster.add(first);
            if (mapView.getZoomLevelDouble() <= mMaxClusteringZoomLevel) {
                Iterator<Marker> it = markers.iterator();
                while (it.hasNext()) {
                    Marker other = it.next();
                    if (first.getPosition().distanceToAsDouble(other.getPosition()) <= mRadiusInMeters) {
                        cluster.add(other);
                        it.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private void convertRadiusToMeters(MapView mapView) {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width == 0 || height == 0) {
            mRadiusInMeters = 0;
            return;
        }
        BoundingBox box = mapView.getBoundingBox();
        GeoPoint a = new GeoPoint(box.getLatNorth(), box.getLonWest());
        GeoPoint b = new GeoPoint(box.getLatSouth(), box.getLonEast());
        double diagonalMeters = a.distanceToAsDouble(b);
        double diagonalPixels = Math.sqrt((double) width * width + (double) height * height);
        mRadiusInMeters = mRadiusInPixels * diagonalMeters / diagonalPixels;
    }

    @Override
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker m = new Marker(mapView);
        m.setPosition(cluster.getPosition());
        m.setInfoWindow(null);
        m.setAnchor(mAnchorU, mAnchorV);
        // Without a cluster icon, this stub keeps the new marker's default icon, while
        // osmbonuspack uses mClusterIcon without a null check.
        if (mClusterIcon != null) {
            Bitmap icon = Bitmap.createBitmap(mClusterIcon.getWidth(), mClusterIcon.getHeight(), mClusterIcon.getConfig());
            Canvas canvas = new Canvas(icon);
            canvas.drawBitmap(mClusterIcon, 0, 0, null);
            String text = String.valueOf(cluster.getSize());
            int textHeight = (int) (mTextPaint.descent() + mTextPaint.ascent());
            canvas.drawText(text, mTextAnchorU * icon.getWidth(), mTextAnchorV * icon.getHeight() - textHeight / 2f, mTextPaint);
            m.setIcon(new BitmapDrawable(mapView.getContext().getResources(), icon));
        }
        return m;
    }

    @Override
    public void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView) {
        // In osmbonuspack the renderer only sets each cluster's marker and MarkerClusterer.draw
        // draws them; this stub's renderer also draws each marker itself.
        for (StaticCluster cluster : clusters) {
            if (cluster.getSize() == 1) {
                cluster.setMarker(cluster.getItem(0));
            } else {
                cluster.setMarker(buildClusterMarker(cluster, mapView));
            }
            cluster.getMarker().draw(canvas, mapView.getProjection());
        }
    }
}
