/*
 * Builds the geofence or POI details binding from an inflated root. The map-type sheet and item
 * sheet bindings are wrapped around their views found by id, and the map is found by walking the
 * view tree. Setting the listener stores it in the superclass's poiDetails and also hands it to
 * the item sheet as its presenter; the view model is only stored. No expression is bound, so
 * executeBindings is empty and field changes are never tracked.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel;
import com.syleno.mantelematics.R;

import geofence.poi.callbacks.GeoFencePoiDetails;

/**
 * Binding of fragment_geo_fence_poi_details, under the name DataBinderMapperImpl gives
 * it (the class was missing). Its views are found by id and type: the map, the map-type selector
 * pin, the item sheet (bottom_sheet_map_component_details, GeoFencePoiItemBinding) and the
 * map-type sheet (map_style_slider, MapTypeBinding).
 */
public final class GeofencePoiDetailsBinding extends GeoFencePoiDetailsBinding {

    public final GeoFencePoiItemBinding geofencePoiBottomSheet;

    public GeofencePoiDetailsBinding(View root) {
        // findMap runs as a superclass constructor argument, before this object exists, which is
        // why it is static.
        super(null, root, null, new MapTypeBinding(root.findViewById(R.id.geofencePoi_bottomSheet_mapType)),
                (AppCompatImageView) root.findViewById(R.id.geofencePoi_iv_mapSelector), findMap(root));
        geofencePoiBottomSheet = new GeoFencePoiItemBinding(root.findViewById(R.id.geofencePoi_bottomSheet));
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * A depth-first search, with the root itself checked first, that returns the first
     * MapViewSyleno in child order, or null if the tree holds none.
     */
    private static MapViewSyleno findMap(View view) {
        if (view instanceof MapViewSyleno) {
            return (MapViewSyleno) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MapViewSyleno found = findMap(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The map-type sheet (map_style_slider). */
    public AbstractMapSelectorBinding getGeofencePoiBottomSheetMapType() {
        return overlayBinding;
    }

    public AppCompatImageView getGeofencePoiIvMapSelector() {
        return pinImage;
    }

    public GeoFencePoiDetailsViewModel getModel() {
        return viewModel;
    }

    public void setModel(GeoFencePoiDetailsViewModel model) {
        viewModel = model;
    }

    public GeoFencePoiDetails getListener() {
        return poiDetails;
    }

    public void setListener(GeoFencePoiDetails listener) {
        bindPoiDetails(listener);
    }

    @Override
    public final void bindPoiDetails(GeoFencePoiDetails details) {
        this.poiDetails = details;
        // The sheet gets the same object, so after each setListener the superclass field and the
        // sheet's presenter hold the same listener.
        geofencePoiBottomSheet.setPresenter(details);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Asks for a rebind even though executeBindings has nothing to run.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning false tells ViewDataBinding that no observed change needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Rejects every variable; the model and listener are set only through their own setters.
        return false;
    }
}
