package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;

import velderex.VehicleItem;

/**
 * Binds one VehicleItem row: bit 0x1 is set when z() receives an item, and bit 0x2 marks a full
 * refresh.
 */
public final class VehicleItemBinding extends HeaderBinding {

   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags;

   public VehicleItemBinding(View view) {
      Object[] o = q_2.o(view, 3, null, sViewsWithIds);
      ConstraintLayout mainContent = (ConstraintLayout) o[2];
      super(null, view,
              (AppCompatTextView) o[1]);

      mDirtyFlags = -1L;
      titleView.setTag(null);
      ((ConstraintLayout) o[0]).setTag(null);
      view.setTag(R.ViewId.dataBinding, this);
      m();
   }

   @Override
   public final void m() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      s();
   }

   @Override
   public final boolean p(int field, int fieldIndex, Object object) {
      return false;
   }

   @Override
   public final boolean k() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void e() {

      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      VehicleItem vehicleItem = mHelper;

      boolean hasEsg = false;

      int titleColor = 0;

      // 0x3 is the item bit 0x1 plus refresh 0x2.
      long vehicleHasEsg = dirtyFlags & 0x3;

      if (vehicleHasEsg != 0) {
         FleetList fleetList = null;
         if(vehicleItem != null) {
            fleetList = vehicleItem.vehicle;
         }
         if(fleetList != null) {
            hasEsg = fleetList.getHasEsg();
         }

         // These bits go only into the local copy and never reach the field.
         if(vehicleHasEsg != 0) {
            if (hasEsg) {
               dirtyFlags |= 0x8;
            } else {
               dirtyFlags |= 0x4;
            }
         }

         // The text is black only when the vehicle has ESG. A null item or vehicle takes the
         // cpf_separator color.
         titleColor = hasEsg ? R.color.black : R.color.cpf_separator;
         titleColor = q_2.i(titleView, titleColor);
      }

      if((dirtyFlags & 0x3) != 0) {
         titleView.setTextColor(titleColor);
      }
   }

   @Override
   public final boolean z(Object variable) {
      // Any variable is cast to VehicleItem, so another type throws ClassCastException before the
      // flags change. It always returns true otherwise.
      mHelper = (VehicleItem) variable;
      synchronized (this) {
         mDirtyFlags |= 0x1;
      }
      d(11);
      s();
      return true;
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.ViewId.item_vehicle_main_content, 2);
   }
}
