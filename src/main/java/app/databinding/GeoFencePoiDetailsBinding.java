/*
 * Declares the shared shape of a POI details binding, which holds the included toolbar and overlay
 * bindings, a pin image and a map view, all passed in through the constructor, plus two public
 * variables. Subclasses implement bindPoiDetails() to take a details object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel;

import geofence.poi.callbacks.GeoFencePoiDetails;

public abstract class GeoFencePoiDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final MapOverlayBinding toolbarBinding;
    public final AbstractMapSelectorBinding overlayBinding;
    public final AppCompatImageView pinImage;
    public final MapViewSyleno mapView;
    /**
     * Both variables start null and are not assigned in this class.
     */
    public GeoFencePoiDetails poiDetails;
    public GeoFencePoiDetailsViewModel viewModel;

    public GeoFencePoiDetailsBinding(Object bindingComponent, View view, MapOverlayBinding toolbarBinding, AbstractMapSelectorBinding overlayBinding, AppCompatImageView pinImage, MapViewSyleno mapView) {
        super(4, view, bindingComponent);
        this.toolbarBinding = toolbarBinding;
        this.overlayBinding = overlayBinding;
        this.pinImage = pinImage;
        this.mapView = mapView;
    }

    public abstract void bindPoiDetails(GeoFencePoiDetails geoFencePoiDetails);
}
