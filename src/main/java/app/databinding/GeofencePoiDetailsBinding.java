package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.mantelematics.R;

import geofence.poi.callbacks.GeoFencePoiDetails;

/**
 * (ft) Binding of fragment_geo_fence_poi_details, under the name DataBinderMapperImpl gives it
 * (the class was missing). Its views are found by id and type: the map, the map-type selector pin
 * and the bottom sheet's name, address and share views. The included layouts' bindings are not
 * built (null).
 */
public final class GeofencePoiDetailsBinding extends GeoFencePoiDetailsBinding {

    public final TextView nameText;
    public final TextView addressText;
    public final View shareButton;

    public GeofencePoiDetailsBinding(View root) {
        super(null, root, null, null, (AppCompatImageView) root.findViewById(R.id.geofencePoi_iv_mapSelector), findMap(root));
        nameText = root.findViewById(R.id.map_component_name);
        addressText = root.findViewById(R.id.map_component_address);
        shareButton = root.findViewById(R.id.map_component_share);
        root.setTag(R.id.dataBinding, this);
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> {
                GeoFencePoiDetails details = poiDetails;
                if (details != null) {
                    details.share();
                }
            });
        }
    }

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

    @Override
    public final void bindPoiDetails(GeoFencePoiDetails details) {
        this.poiDetails = details;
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }
}
