package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.map.MapComponent;

import geofence.poi.callbacks.GeoFencePoiDetails;

/**
 * Abstract binding of bottom_sheet_map_component_details (the geofence/POI details sheet), which
 * GeoFencePoiItemBinding implements: the component's icon, navigate and share buttons, its address
 * and name, in the sheet's root frame.
 */
public abstract class MapStyleSliderBinding extends ViewDataBinding {
    public final AppCompatImageView zoomInButton;
    public final AppCompatImageView zoomOutButton;
    public final AppCompatImageView locateButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final FrameLayout mapContainer;
    public MapComponent mapComponent;
    public GeoFencePoiDetails mapPresenter;

    public MapStyleSliderBinding(Object bindingComponent, View root, AppCompatImageView zoomInButton,
            AppCompatImageView zoomOutButton, AppCompatImageView locateButton, AppCompatTextView titleText,
            AppCompatTextView subtitleText, FrameLayout mapContainer) {
        super(0, root, bindingComponent);
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapContainer = mapContainer;
    }

    /** The sheet's outer layout (its height sets the details map's bottom room). */
    public View getMcLayoutParent() {
        return mapContainer;
    }

    public abstract void setMapComponent(MapComponent mapComponent);

    public abstract void setPresenter(GeoFencePoiDetails presenter);
}
