/*
 * One touch listener that serves two targets, selected by kind. Kind 0 drives the footprint
 * fragment's scroll container, and any other kind drives an i_2. Every branch returns false, so
 * the view's own touch handling still runs.
 */
package app.carbonfootprint;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.CarbonFootprintBinding2;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment;
import com.google.android.material.textfield.i_2;

public final class TouchHandler implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public TouchHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // Kind 0 needs target to be a MyCarbonFootprintFragment; anything else throws
         // ClassCastException.
         BaseBindingFragment fragment = (MyCarbonFootprintFragment)target;
         int defaultValue = MyCarbonFootprintFragment.DEFAULT_VALUE;
         // stop the parent from intercepting while the touch is in progress
         int action = event.getAction();
         // Actions 0, 2, 1 and 3 are ACTION_DOWN, MOVE, UP and CANCEL. Down and move keep
         // interception disabled, up and cancel allow it again, and other actions change nothing.
         if (action != 0) {
            if (action != 1) {
               if (action == 2) {
                  ((CarbonFootprintBinding2)fragment.getBinding()).scrollContainer.requestDisallowInterceptTouchEvent(true);
                  return false;
               }

               if (action != 3) {
                  return false;
               }
            }

            ((CarbonFootprintBinding2)fragment.getBinding()).scrollContainer.requestDisallowInterceptTouchEvent(false);
         } else {
            ((CarbonFootprintBinding2)fragment.getBinding()).scrollContainer.requestDisallowInterceptTouchEvent(true);
         }

         return false;
      default:
         i_2 delegate = (i_2)target;
         if (event.getAction() == 1) {
            // Measures time since the stored timestamp. If it falls outside 0 to 300 ms, for
            // example 450 ms or a clock set back, m is cleared before u() runs. Afterwards m is
            // set and the timestamp renewed.
            long elapsed = System.currentTimeMillis() - delegate.o;
            if (!(elapsed >= 0L && elapsed <= 300L)) {
               delegate.m = false;
            }

            delegate.u();
            delegate.m = true;
            delegate.o = System.currentTimeMillis();
         }

         return false;
      }
   }
}
