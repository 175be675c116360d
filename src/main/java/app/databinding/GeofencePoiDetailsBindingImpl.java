/*
 * Binds a map details screen: a map view plus two included layouts held as nested bindings,
 * includeDetailBinding and overlayBinding. Data comes from the view model's loading and details
 * LiveData, watched under field ids 1 and 3, and from a presenter passed to bindPoiDetails. Each
 * source sets its own dirty bit. executeBindings reads and clears the bits, pushes the changed
 * values into the map view and includeDetailBinding, then runs both nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the nested
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import app.format.AlphaBindingAdapters;

import com.syleno.enduser.data.map.MapComponent;
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsViewModel;
import com.syleno.mantelematics.R;

import geofence.poi.callbacks.GeoFencePoiDetails;

public final class GeofencePoiDetailsBindingImpl extends GeoFencePoiDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    static {
        // Six view slots. The root at slot 0 includes map_style_slider at slot 2 and
        // bottom_sheet_map_component_details at slot 3, which the constructor casts to the
        // selector and overlay binding types.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"map_style_slider",
            "bottom_sheet_map_component_details"}, new int[]{2, 3},
            new int[]{R.layout.map_style_slider, R.layout.bottom_sheet_map_component_details});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.constraintLayout, 4);
        VIEW_IDS.put(R.id.geofencePoi_iv_mapSelector, 5);
    }

    public GeofencePoiDetailsBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, INCLUDES, VIEW_IDS));
    }

    private GeofencePoiDetailsBindingImpl(View view, Object[] objs) {
        super(null, view, (MapOverlayBinding) objs[3], (AbstractMapSelectorBinding) objs[2],
            (AppCompatImageView) objs[5], (MapViewSyleno) objs[1]);
        // Linking each nested binding back to this one lets a rebind that the child requests be
        // routed through this binding.
        if (includeDetailBinding != null) {
            includeDetailBinding.mContainingBinding = this;
        }
        if (overlayBinding != null) {
            overlayBinding.mContainingBinding = this;
        }
        mapView.setTag(null);
        ((CoordinatorLayout) objs[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void bindPoiDetails(GeoFencePoiDetails presenter) {
        poiDetails = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Only bit 0x10 is set, so the next pass calls setPresenter and skips both LiveData reads,
        // because 0x10 & 0x6a is zero.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyMask;
        synchronized (this) {
            dirtyMask = dirtyFlags;
            dirtyFlags = 0;
        }
        GeoFencePoiDetails detailsHandler = poiDetails;
        GeoFencePoiDetailsViewModel viewModel = this.viewModel;

        androidx.lifecycle.MutableLiveData detailsLiveData = null;
        androidx.lifecycle.MutableLiveData loadingLiveData = null;
        am.a0_2 scope = null;
        MapComponent component = null;

        // Bit meanings: 0x2 means the loading data changed, 0x8 the details data changed, 0x10 the
        // presenter changed and 0x40 a full rebind. The 0x62 and 0x68 masks also include 0x20, and
        // 0x6a is their union.
        if ((dirtyMask & 0x6aL) != 0) {

            if ((dirtyMask & 0x62L) != 0) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.loadingState;
                    scope = viewModel.scope;
                }
                // Called even with null, so a missing view model drops the old observer under
                // field 1 instead of keeping it.
                updateLiveDataRegistration(1, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingLiveData.getValue();
                }
            }

            if ((dirtyMask & 0x68L) != 0) {
                if (viewModel != null) {
                    detailsLiveData = viewModel.details;
                }
                updateLiveDataRegistration(3, detailsLiveData);
                if (detailsLiveData != null) {
                    component = (MapComponent) detailsLiveData.getValue();
                }
            }
        }

        // Uses the same mask as the read above, so the component is pushed only in a pass that
        // actually read it; otherwise the local null would overwrite the sheet's component.
        if ((dirtyMask & 0x68L) != 0) {
            includeDetailBinding.setMapComponent(component);
        }
        if ((dirtyMask & 0x50L) != 0) {
            includeDetailBinding.setPresenter(detailsHandler);
        }
        // For example, the loading LiveData emits, onModelStateChanged sets 0x2, and this pass
        // re-reads loadingState and scope and rebinds the map. Because 0x2 & 0x68 is zero,
        // includeDetailBinding is left alone.
        if ((dirtyMask & 0x62L) != 0) {
            // Passes the LiveData object itself, not its current value, together with the view
            // model's scope.
            AlphaBindingAdapters.bindMapLoading(mapView, loadingLiveData, scope);
        }

        // The nested bindings run last, so they see the component and presenter that were just set
        // on them.
        executeBindingsOn(overlayBinding);
        executeBindingsOn(this.includeDetailBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (overlayBinding.hasPendingBindings()) return true;
        if (this.includeDetailBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // Invalidating the nested bindings as well makes a full rebind refresh both included
        // layouts, not only this binding's own views.
        overlayBinding.invalidateAll();
        this.includeDetailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int stateTag, Object observer) {
        switch (fieldId) {
            // Bits 0x1 and 0x4, set by nested binding changes, match no mask in executeBindings,
            // so they change none of this binding's own views.
            case 0:
                MapOverlayBinding binding = (MapOverlayBinding) observer;
                if (stateTag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;

            case 1:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observer;
                return onModelStateChanged(stateTag);

            case 2:
                AbstractMapSelectorBinding selectorBinding = (AbstractMapSelectorBinding) observer;
                return onBottomSheetChanged(stateTag);

            case 3:
                androidx.lifecycle.l0_2 componentLiveData = (androidx.lifecycle.l0_2) observer;
                return onComponentDetailsChanged(stateTag);

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the owner down so the nested bindings observe their LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        overlayBinding.setLifecycleOwner(owner);
        this.includeDetailBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(Object variable) {
        return false;
    }

    /**
     * Only state tag 0 counts as a change; any other tag returns false and leaves the flags
     * untouched.
     */
    public boolean onModelStateChanged(int stateTag) {
        if (stateTag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public boolean onBottomSheetChanged(int stateTag) {
        if (stateTag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public boolean onComponentDetailsChanged(int stateTag) {
        if (stateTag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
