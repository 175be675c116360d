/*
 * Binds the vehicle picker screen. Its fragment args decide whether the search box shows and what
 * the empty-list label reads, the view model's selected vehicle enables the retry button, and a
 * click on that button confirms the selection. Setters mark dirty bits (0x4 args, 0x2 view model,
 * 0x1 selected-vehicle change, 0x10 full refresh) and request a rebind. executeBindings takes and
 * clears those bits under the lock and applies each view update only when its mask intersects
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ComposeUtils;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ct.utils.strings.StringRef;

import velderex.VeldeRexFragmentArgs;

public final class VeldeRexBinding2 extends VeldeRexBinding implements ClickHandler {

   /**
    * Maps the ids of the untagged views to slots 4 to 12 of the 13-entry array; slots 0 to 3 hold
    * the root and the tagged views.
    */
   public static final SparseIntArray sViewsWithIds;

   /**
    * Created in the constructor with this binding as its handler, and installed on retryButton
    * only on passes that include 0x10.
    */
   public final ClickDispatcher mCallback;

   public long mDirtyFlags;

   public VeldeRexBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(view, 13, null, sViewsWithIds));
   }

   private VeldeRexBinding2(View view, Object[] o) {
      super(null, view, (ConstraintLayout) o[0],
              (RecyclerView) o[11], (Toolbar) o[4],
              (ConstraintLayout) o[1],
              (TextInputEditText) o[6],
              (TextInputLayout) o[5],
              (AppCompatTextView) o[2],
              (MaterialButton) o[3]);
      Guideline endMargin = (Guideline) o[8];
      Guideline startMargin = (Guideline) o[7];
      Space topSeparator = (Space) o[10];
      AppCompatTextView subtitle = (AppCompatTextView) o[9];
      Space bottomSpace = (Space) o[12];


      mDirtyFlags = -1L;
      constraintLayout.setTag(null);
      llVehicleSearch.setTag(null);
      noVehiclesFoundLabel.setTag(null);
      retryButton.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // This is created before invalidateAll() so that the first pass can install it on retryButton.
      mCallback = new ClickDispatcher(1, 0, this);
      invalidateAll();
   }

   /**
    * Acts only when a fragment is set and ignores arg. It copies the view model's current selected
    * vehicle, which may be null, into confirmedVehicle and then pops the fragment's navigation
    * back stack.
    */
   @Override
   public final void onClick(int arg) {
      boolean frag = mFragment != null;
      if (frag) {
         VeldeRexFragment fragment = mFragment;
         if (fragment != null) {
            VeldeRexViewModel viewModel = fragment.getViewModel();
            FleetList data = viewModel.getSelectedVehicle().getValue();
            viewModel.getConfirmedVehicle().setValue(data);
            ComposeUtils.findNavController(fragment).popBackStack();
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces the initial -1 with 0x10, so the first pass applies the args, the selection
         // state and the click listener.
         mDirtyFlags = 0x10L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int field, int fieldIndex, Object object) {
      boolean local_ret = false;
      // Only local field 0, the selected-vehicle LiveData registered in executeBindings, is
      // handled; a fieldIndex other than 0 leaves the switch and returns false, so no rebind
      // follows.
      switch (field) {
         case 0: {
            LiveData fleetState = (LiveData) object;
            if (fieldIndex == 0) {
               synchronized (this) {
                  mDirtyFlags |= 0x1L;
               }
               return true;
            }
         }
      }
      return local_ret;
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
   public final void setHandler(VeldeRexFragmentArgs args) {
      mHandler = args;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(14);
      requestRebind();
   }

   @Override
   public final void setViewModel(VeldeRexViewModel viewModel) {
      mViewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(29);
      requestRebind();
   }

   @Override
   public final void executeBindings() {

      long mDirtyFlags;
      synchronized (this) {
         mDirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }

      VeldeRexViewModel viewModel = mViewModel;

      boolean viewModelFleetStateIsNotNull = false;
      StringRef titleRef = null;

      int titleVis = 0;
      int rId = 0;

      boolean vehicleHasSearch = false;

      VeldeRexFragmentArgs handler = mHandler;

      // 0x14 is the args bit 0x4 plus refresh 0x10.
      long handlerDirty = mDirtyFlags & 0x14;

      if (handlerDirty != 0) {
         if (handler != null) {
            vehicleHasSearch = handler.getHasSearch();
            titleRef = handler.getTitle();
         }

         if (handlerDirty != 0) {
            if (vehicleHasSearch) {
               mDirtyFlags |= 0x40L;
            } else {
               mDirtyFlags |= 0x20L;
            }
         }

         // Null args give no search, so the search box is
         // hidden.
         titleVis = vehicleHasSearch ? View.VISIBLE : View.GONE;
         // rId is set only on these passes and is passed together with titleRef when the label's
         // text is set.
         rId = R.string.global_vehicle_registration;
      }

      // 0x13 is the selection change 0x1, the view model 0x2 and refresh 0x10. Registering slot 0
      // again swaps the subscription when the view model changes, and a null view model registers
      // null.
      long fleetState = mDirtyFlags & 0x13;

      if (fleetState != 0) {
         MutableLiveData fleetStateData = null;
         if (viewModel != null) {
            fleetStateData = viewModel.getSelectedVehicle();
         }
         updateLiveDataRegistration(0, fleetStateData);
         FleetList fleetList = fleetStateData != null ? (FleetList) fleetStateData.getValue() : null;
         if (fleetList != null) {
            viewModelFleetStateIsNotNull = true;
         }
      }

      if ((mDirtyFlags & 0x14) != 0) {
         llVehicleSearch.setVisibility(titleVis);
         ViewBindingsKt.setTextFromRef(noVehiclesFoundLabel, titleRef, rId);
      }
      if (fleetState != 0) {
         // Example: a view model whose selected vehicle is null disables the button. Once a
         // FleetList is set, onFieldChange sets 0x1 and the next pass enables the button.
         retryButton.setEnabled(viewModelFleetStateIsNotNull);
      }
      if ((mDirtyFlags & 0x10) != 0) {
         ViewBindingsKt.setThrottledClickListener(retryButton, mCallback);
      }
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Returns false for any object; the inputs come from setHandler and setViewModel instead.
      return false;
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 4);
      sViewsWithIds.put(R.id.vehicle_filter_input_layout, 5);
      sViewsWithIds.put(R.id.vehicle_filter_input, 6);
      sViewsWithIds.put(R.id.book_test_drive_frag_start_margin, 7);
      sViewsWithIds.put(R.id.book_test_drive_frag_end_margin, 8);
      sViewsWithIds.put(R.id.vehicle_frag_subtitle, 9);
      sViewsWithIds.put(R.id.book_test_drive_frag_top_separator, 10);
      sViewsWithIds.put(R.id.rv_list, 11);
      sViewsWithIds.put(R.id.vehicle_picker_bottom, 12);
   }
}
