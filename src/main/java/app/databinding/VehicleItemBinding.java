/*
 * Colors the title of one vehicle row according to the hasEsg value of the VehicleVM's vehicle.
 * The item arrives through setVariable, and executeBindings takes and clears the dirty bits under
 * the instance lock before it applies the color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;

import velderex.VehicleVM;

/**
 * Binds one VehicleItem row: bit 0x1 is set when setVariable() receives an item, and bit 0x2 marks a full
 * refresh.
 */
public final class VehicleItemBinding extends HeaderBinding {

   /**
    * Maps the main content container's id to slot 2; slots 0 and 1 hold the root and the title.
    */
   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags;

   public VehicleItemBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
   }

   private VehicleItemBinding(View view, Object[] o) {
      super(null, view,
              (AppCompatTextView) o[1]);
      ConstraintLayout mainContent = (ConstraintLayout) o[2];

      // The -1 lasts only briefly: invalidateAll below replaces it with 0x2.
      mDirtyFlags = -1L;
      titleView.setTag(null);
      ((ConstraintLayout) o[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int field, int fieldIndex, Object object) {
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void executeBindings() {

      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      VehicleVM vehicleItem = mHelper;

      boolean hasEsg = false;

      int titleColor = 0;

      long vehicleHasEsg = dirtyFlags & 0x3;

      // Either the item bit or the refresh bit re-evaluates the color; a null item or a null
      // vehicle counts as hasEsg false.
      if (vehicleHasEsg != 0) {
         FleetList fleetList = null;
         if(vehicleItem != null) {
            fleetList = vehicleItem.vehicle;
         }
         if(fleetList != null) {
            hasEsg = fleetList.getHasEsg();
         }

         if(vehicleHasEsg != 0) {
            if (hasEsg) {
               dirtyFlags |= 0x8;
            } else {
               dirtyFlags |= 0x4;
            }
         }

         // Example: hasEsg true picks R.color.black and false picks R.color.cpf_separator;
         // getColorFromResource then turns the resource id into a color int through the title
         // view's context.
         titleColor = hasEsg ? R.color.black : R.color.cpf_separator;
         titleColor = ViewDataBinding.getColorFromResource(titleView, titleColor);
      }

      if((dirtyFlags & 0x3) != 0) {
         titleView.setTextColor(titleColor);
      }
   }

   @Override
   public final boolean setVariable(Object variable) {
      mHelper = (VehicleVM) variable;
      synchronized (this) {
         mDirtyFlags |= 0x1;
      }
      notifyPropertyChanged(11);
      requestRebind();
      return true;
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.item_vehicle_main_content, 2);
   }
}
