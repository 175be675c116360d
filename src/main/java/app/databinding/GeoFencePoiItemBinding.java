/*
 * Binds a map-component row to its views: the component's drawable, address and name fill an icon
 * and two text views. Two action buttons appear only when the component has a non-zero type. One
 * action calls MapHelpers.openNavigation and the other shares a plain-text location. Both act on
 * the selected component in the presenter fragment's view model, not on the bound component.
 * Setting the component marks bit 1 and requests a rebind, while the presenter is read only when a
 * click arrives.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.components.MapHelpers;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.data.map.GeoFenceData;
import com.syleno.enduser.data.map.MapComponent;
import com.syleno.enduser.data.map.PoiData;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment;
import com.syleno.mantelematics.R;

import geofence.poi.callbacks.GeoFencePoiDetails;

public final class GeoFencePoiItemBinding extends MapStyleSliderBinding implements ClickHandler {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   /**
    * Built with id 2 and attached to locateButton; onClick treats id 2 as a share request.
    */
   public final ClickDispatcher mCallback2;
   /**
    * Built with id 1 and attached to zoomOutButton; onClick treats id 1 as a navigation request.
    */
   public final ClickDispatcher mCallback3;
   // bit 1: map component, bit 2: presenter, bit 4: full rebind
   public long dirtyFlags;

   static {
      // slider_icon_wrapper has no binding expression, so it is found through its id and stored in
      // slot 6 of the 7 passed to mapBindings.
      sViewIds.put(R.id.slider_icon_wrapper, 6);
   }

   public GeoFencePoiItemBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 7, null, sViewIds));
   }

   private GeoFencePoiItemBinding(View view, Object[] bindings) {
      super(null, view, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[2], (FrameLayout)bindings[0]);
      // -1 keeps every bit set until invalidateAll, at the end of the constructor, replaces it
      // with the full-rebind bit 4.
      this.dirtyFlags = -1L;
      View sliderIconWrapper = (View)bindings[6];
      this.zoomInButton.setTag(null);
      this.zoomOutButton.setTag(null);
      this.locateButton.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.mapContainer.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback2 = new ClickDispatcher(2, 0, this);
      this.mCallback3 = new ClickDispatcher(1, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      if(sourceId != 1) {
         if(sourceId == 2) {
            GeoFencePoiDetails presenter = this.mapPresenter;
            if(presenter != null) {
               GeoFencePoiDetailsFragment fragment = (GeoFencePoiDetailsFragment)presenter;
               MapComponent component = (MapComponent)fragment.getViewModel().selectedComponent.getValue();
               if(component != null) {
                  GeoFenceData geoFenceData = component.getGeoFenceData();
                  String text;
                  // When the component has both geofence and POI data, the POI text below replaces
                  // this one; with neither, an empty text is still shared.
                  if(geoFenceData != null) {
                     // The text is the name followed by a maps search link whose query is lat,lon.
                     text = geoFenceData.getGeofence_name()
                           + " is at location https://www.google.com/maps/search/?api=1&query="
                           + geoFenceData.getLat() + "," + geoFenceData.getLon();
                  } else {
                     text = "";
                  }

                  PoiData poiData = component.getPoiData();
                  if(poiData != null) {
                     text = poiData.getName() + " is at location https://www.google.com/maps/search/?api=1&query="
                           + poiData.getLat() + "," + poiData.getLon();
                  }

                  Context context = fragment.requireContext();
                  // ACTION_SEND with text/plain is started directly, without a chooser;
                  // startActivity throws ActivityNotFoundException when no app accepts it.
                  Intent intent = new Intent("android.intent.action.SEND");
                  intent.putExtra("android.intent.extra.TEXT", text);
                  intent.setType("text/plain");
                  context.startActivity(intent);
               }
            }
         }
      } else {
         GeoFencePoiDetails presenter = this.mapPresenter;
         if(presenter != null) {
            GeoFencePoiDetailsFragment fragment = (GeoFencePoiDetailsFragment)presenter;
            MapComponent component = (MapComponent)fragment.getViewModel().selectedComponent.getValue();
            if(component != null) {
               GeoFenceData geoFenceData = component.getGeoFenceData();
               // Geofence and POI are checked independently, so a component with both starts
               // navigation twice, geofence first. Coordinates are strings parsed with
               // Double.parseDouble, which throws on a null or non-numeric value.
               if(geoFenceData != null) {
                  Context context = fragment.requireContext();
                  MapHelpers.openNavigation(context, Double.parseDouble(geoFenceData.getLat()),
                        Double.parseDouble(geoFenceData.getLon()), null);
               }

               PoiData poiData = component.getPoiData();
               if(poiData != null) {
                  Context context = fragment.requireContext();
                  MapHelpers.openNavigation(context, Double.parseDouble(poiData.getLat()),
                        Double.parseDouble(poiData.getLon()), null);
               }
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MapComponent component = this.mapComponent;
      String address = null;
      String name = null;
      Drawable drawable = null;
      // 0 is View.VISIBLE, the value kept when the address is non-empty.
      int addressVisibility = 0;
      boolean hasType = false;
      long componentDirty = dirty & 5L;
      if(componentDirty != 0L) {
         int type = 0;
         if(component != null) {
            address = component.getAddress();
            name = component.getName();
            type = component.getType();
            drawable = component.getDrawable();
         }

         boolean empty = TextUtils.isEmpty(address);
         if(componentDirty != 0L) {
            dirty |= empty ? 16L : 8L;
         }

         if(empty) {
            // The title hides when the address is null or empty.
            addressVisibility = View.GONE;
         }

         hasType = type != 0;
      }

      if((5L & dirty) != 0L) {
         AppCompatImageView iconView = this.zoomInButton;
         // A null drawable leaves the icon's previous image in place rather than clearing it.
         if(drawable != null) {
            iconView.setImageDrawable(drawable);
         }

         ViewBindingsKt.setVisible(this.zoomOutButton, hasType);
         ViewBindingsKt.setVisible(this.locateButton, hasType);
         BindingAdapters.setText(this.titleText, address);
         this.titleText.setVisibility(addressVisibility);
         BindingAdapters.setText(this.subtitleText, name);
      }

      // Click listeners are attached only on a full rebind; they read the presenter at click time,
      // so a later setPresenter needs no reattachment.
      if((dirty & 4L) != 0L) {
         this.zoomOutButton.setOnClickListener(this.mCallback3);
         this.locateButton.setOnClickListener(this.mCallback2);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void setMapComponent(MapComponent component) {
      this.mapComponent = component;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

   @Override
   public final void setPresenter(GeoFencePoiDetails presenter) {
      // Bit 2 is tested by no executeBindings block; the new presenter is picked up on the next
      // click.
      this.mapPresenter = presenter;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(Object variable) {
      this.setMapComponent((MapComponent)variable);
      return true;
   }
}
