/*
 * Holds the views of a map overlay: zoom in, zoom out and locate buttons, a title, a subtitle and
 * a map container. The map component and the presenter are public fields the constructor leaves
 * null; the two abstract setters receive them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.map.MapComponent;

import geofence.poi.callbacks.GeoFencePoiDetails;

public abstract class MapOverlayBinding extends ViewDataBinding {


    public final FrameLayout mapContainer;
    public final AppCompatImageView locateButton;
    public MapComponent mapComponent;
    public GeoFencePoiDetails mapPresenter;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView zoomInButton;
    public final AppCompatImageView zoomOutButton;

    /**
     * The three image buttons come first in the order zoom in, zoom out, locate; they share a
     * type, so a misordered call compiles.
     */
    public MapOverlayBinding(Object _bindingComponent, View _root, AppCompatImageView zoomInButton, AppCompatImageView zoomOutButton, AppCompatImageView locateButton, AppCompatTextView titleText, AppCompatTextView subtitleText, FrameLayout mapContainer) {
        super(0, _root, _bindingComponent);
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapContainer = mapContainer;
    }


    public abstract void setPresenter(GeoFencePoiDetails presenter);
    public abstract void setMapComponent(MapComponent mapComponent);

}
