/*
 * Binds one map entry row to a MapComponent by filling the row's icon from the component's
 * drawable and its label from the component's name. setVariable and invalidateAll only set dirty
 * bits under the instance lock and ask for a rebind. executeBindings later takes and clears those
 * bits in one locked step before it touches any view, so a change made during a pass waits for the
 * next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.text.TextViewBindings;

import com.syleno.enduser.data.map.MapComponent;
import com.syleno.mantelematics.R;

/**
 * Binds one MapComponent row. Bit 0x1 is set when setVariable() receives a component, and bit 0x2 marks a
 * full refresh.
 */
public final class MapItemBinding extends MapBinding {

   /**
    * Maps the divider's view id to slot 3 of the array that mapBindings builds; the root, the icon
    * and the label fill slots 0 to 2.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   public MapItemBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
   }

   private MapItemBinding(View view, Object[] o) {
      // The (View) o[3] is only captured and is never bound.
      super(view, (AppCompatImageView) o[1], (AppCompatTextView) o[2], null);
      View divider = (View) o[3];

      ((ConstraintLayout) o[0]).setTag(null);
      iconView.setTag(null);
      labelView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Replaces the initial -1 with 0x2, so the first pass binds whatever component is set by
      // then, or clears the label if none is set.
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

      String labelViewData = null;

      Drawable iconData = null;

      long mDirtyFlags;
      synchronized (this) {
         mDirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }

      MapComponent mapComponent = mMapComponent;
      // 0x3 covers both the component bit and the refresh bit, so either one reapplies the whole
      // row.
      long component = mDirtyFlags & 0x3;
      if (component != 0 && mapComponent != null) {
         labelViewData = mapComponent.getName();
         iconData = mapComponent.getDrawable();
      }

      if (component != 0) {
         AppCompatImageView mapItem = iconView;

         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapItem, "view");
         // A null drawable, whether from a null component or a component without one, leaves the
         // previous image on the view rather than clearing it, while the label is set to null.
         if (iconData != null) {
            mapItem.setImageDrawable(iconData);
         }

         TextViewBindings.setTextValue(labelView, labelViewData);
      }
   }

   @Override
   public final boolean setVariable(Object variable) {
      mMapComponent = (MapComponent) variable;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
      return true;
   }

   static {
      sViewsWithIds.put(R.id.mp_v_divider, 3);
   }
}
