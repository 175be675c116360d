/*
 * Builds each map cluster marker as one composed bitmap: the clusterer's icon, a small orange
 * round badge, and the cluster size as text. The marker is placed at the cluster position with the
 * inherited anchor, has no info window, and handles taps through MarkerClickHandler.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import app.common.BitmapUtils;

import checks.Checks;

import com.syleno.mantelematics.R;

import listeners.MarkerClickHandler;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class ClusterMarkerBuilder extends RadiusMarkerClusterer {
    public static final int defaultCount = 0;
    public final Context context;
    public final String overflowLabel;

    public ClusterMarkerBuilder(Context context) {
        super(context);
        this.context = context;
        this.overflowLabel = "+99";
    }

    @Override
    public final Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Checks.checkNotNullParameter("cluster", cluster);
        Checks.checkNotNullParameter("mapView", mapView);
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow(null);
        marker.setAnchor(mAnchorU, mAnchorV);
        // If the badge drawable yields no bitmap, the canvas is only the cluster icon's size and
        // no badge is drawn.
        Bitmap roundIcon = BitmapUtils.getBitmap(this.context, R.drawable.bg_round_orange);
        Bitmap scaledIcon = roundIcon != null ? Bitmap.createScaledBitmap(roundIcon, 40, 40, true) : null;
        // The canvas grows by the 40 px badge in both directions, so a 60 x 60 icon gives 100 x
        // 100; mClusterIcon is dereferenced here, so it must be set on the clusterer first.
        Bitmap newMarker = Bitmap.createBitmap(mClusterIcon.getWidth() + (scaledIcon != null ? scaledIcon.getWidth() : 0), mClusterIcon.getHeight() + (scaledIcon != null ? scaledIcon.getHeight() : 0), mClusterIcon.getConfig());
        Canvas canvas = new Canvas(newMarker);
        // The icon offset is a quarter of the canvas size, 25 px for a 100 px canvas, and the
        // badge sits 100 / 1.5 ≈ 66.7 px across and 25 px down.
        canvas.drawBitmap(mClusterIcon, ((float) newMarker.getWidth()) / 4.0f, ((float) newMarker.getHeight()) / 4.0f, null);
        if (scaledIcon != null) {
            canvas.drawBitmap(scaledIcon, ((float) newMarker.getWidth()) / 1.5f, 25.0f, null);
        }
        // Sizes above 99 show +99: a size of 100 shows +99, while 99 shows 99.
        String number = cluster.getSize() > 99 ? this.overflowLabel : String.valueOf(cluster.getSize());
        Paint textPaint = this.mTextPaint;
        // The baseline sits at 40 px plus |ascent + descent|, so ascent -12 and descent 3 give 49,
        // at x = 80 on a 100 px canvas.
        canvas.drawText(number, ((float) newMarker.getWidth()) / 1.25f, 40.0f + ((float) Math.abs((int) (textPaint.descent() + textPaint.ascent()))), textPaint);
        marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), newMarker));
        marker.setOnMarkerClickListener(new MarkerClickHandler(22));
        return marker;
    }
}
