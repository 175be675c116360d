/*
 * Binds the settings screen to a SettingsViewModel, a SettingsHandler and one shared switch
 * listener, and passes setup on to the included toolbar binding. Setters and LiveData change
 * callbacks only set dirty bits under the instance lock and request a rebind. executeBindings then
 * takes and clears the bits, re-registers each LiveData source it reads, and applies only the view
 * updates whose masks intersect the taken bits. The included toolbar binding is invalidated, given
 * the lifecycle owner, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.settings.SettingsHandlerClick;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.async.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.common.CollectionUtils;
import app.common.ViewBindingsKt;
import app.observers.ViewValueObserver;
import app.settings.SettingsHandler;
import app.text.TextViewBindings;

import com.syleno.enduser.ui.components.timePicker.LockableNestedScrollView;
import com.syleno.enduser.ui.components.timePicker.TimeSliderRangePicker;
import com.syleno.enduser.ui.screens.features.settings.SettingsViewModel;
import com.syleno.mantelematics.R;

/**
 * Binds the settings screen. Each bit in mDirtyFlags marks one input to reapply on the next executeBindings()
 * pass: 0x1 timeData, 0x2 selectedTimeState, 0x4 toolbar, 0x8 progressState, 0x20 switch listener,
 * 0x40 handler, 0x80 full refresh.
 */
public final class SettingsBinding extends SettingsFragmentBinding {

   /**
    * Declares the toolbar_layout include: it sits in the root view group at index 0, and its
    * binding fills slot 17 of the mapBindings array.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;

   /**
    * Maps the id of each untagged view to its slot, from 18 to 54, in the 55-entry array returned
    * by mapBindings.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Slot 4; its text follows timeData on each pass whose flags intersect 0x91.
    */
   public final AppCompatTextView mSectionTitle;

   /**
    * Created lazily on the first pass that has a handler and dirty bit 0x40 or 0x80, then reused;
    * each later such pass only repoints its value.
    */
   public SettingsHandlerClick mClickHandler;

   /**
    * Paired with mProgressObserverSource: the observer added last and the LiveData it was added
    * to, kept so the next 0x98 pass can remove that observer before it adds a new one.
    */
   private ViewValueObserver mProgressObserver;

   private LiveData mProgressObserverSource;

   /**
    * Starts fully set, but the constructor's call to invalidateAll() replaces it with 0x80 before any pass
    * runs.
    */
   public long mDirtyFlags = -1;

   public SettingsBinding(View rootView) {
      this(rootView, ViewDataBinding.mapBindings(rootView, 55, sIncludes, sViewsWithIds));
   }

   private SettingsBinding(View rootView, Object[] views) {
      super(null, rootView, (AppCompatTextView) views[54], (AppCompatButton) views[15], (AppCompatButton) views[16],
              (LinearLayoutCompat) views[3], (LinearLayout) views[33], (LockableNestedScrollView) views[18],
              (TimeSliderRangePicker) views[50], (SwitchCompat) views[13], (SwitchCompat) views[1], (SwitchCompat) views[8],
              (SwitchCompat) views[6], (SwitchCompat) views[5], (SwitchCompat) views[9], (SwitchCompat) views[2],
              (SwitchCompat) views[12], (SwitchCompat) views[7], (SwitchCompat) views[11], (SwitchCompat) views[10],
              (LinearLayoutCompat) views[48], (ToolbarBinding) views[17], (AppCompatTextView) views[51],
              (AppCompatTextView) views[14], (AppCompatTextView) views[34]);

      AppCompatTextView appCompatTextView = (AppCompatTextView) views[21];
      AppCompatTextView appInfoHeader = (AppCompatTextView) views[52];
      AppCompatTextView appNotification = (AppCompatTextView) views[45];
      AppCompatTextView appVersion = (AppCompatTextView) views[54];
      LinearLayoutCompat appVersionWrapper = (LinearLayoutCompat) views[53];
      AppCompatButton buttonOne = (AppCompatButton) views[15];
      AppCompatButton buttonTwo = (AppCompatButton) views[16];
      RelativeLayout changeColor = (RelativeLayout) views[35];
      AppCompatTextView generalSettings = (AppCompatTextView) views[19];
      AppCompatTextView languageSetting = (AppCompatTextView) views[24];
      LinearLayoutCompat layout3 = (LinearLayoutCompat) views[3];
      LinearLayoutCompat llAutoLogin = (LinearLayoutCompat) views[20];
      LinearLayoutCompat llAutoRefresh = (LinearLayoutCompat) views[36];
      LinearLayoutCompat llChangeColor = (LinearLayoutCompat) views[29];
      LinearLayoutCompat llChangeSounds = (LinearLayoutCompat) views[27];
      LinearLayout llDisplayName = (LinearLayout) views[33];
      LinearLayoutCompat llNotifications = (LinearLayoutCompat) views[26];
      LinearLayoutCompat llScreenAlwaysOn = (LinearLayoutCompat) views[23];
      LinearLayoutCompat llShowLabel = (LinearLayoutCompat) views[31];
      LockableNestedScrollView nestedScrollView = (LockableNestedScrollView) views[18];
      TimeSliderRangePicker rangeTimePicker = (TimeSliderRangePicker) views[50];
      LinearLayoutCompat subscribeNotification = (LinearLayoutCompat) views[46];
      SwitchCompat switch13 = (SwitchCompat) views[13];
      SwitchCompat switch1 = (SwitchCompat) views[1];
      SwitchCompat switch8 = (SwitchCompat) views[8];
      SwitchCompat switch6 = (SwitchCompat) views[6];
      SwitchCompat switch5 = (SwitchCompat) views[5];
      SwitchCompat switch9 = (SwitchCompat) views[9];
      SwitchCompat switch2 = (SwitchCompat) views[2];
      SwitchCompat switch12 = (SwitchCompat) views[12];
      SwitchCompat switch7 = (SwitchCompat) views[7];
      SwitchCompat switch11 = (SwitchCompat) views[11];
      SwitchCompat switch10 = (SwitchCompat) views[10];
      LinearLayoutCompat timeNotification = (LinearLayoutCompat) views[49];
      LinearLayoutCompat timePickerNotification = (LinearLayoutCompat) views[48];
      LinearLayoutCompat toggleRadiusMarker = (LinearLayoutCompat) views[38];
      LinearLayoutCompat toggleShowGeoFenceLabels = (LinearLayoutCompat) views[44];
      LinearLayoutCompat toggleShowPoiLabels = (LinearLayoutCompat) views[42];
      LinearLayoutCompat toggleVehicleWithGeofence = (LinearLayoutCompat) views[40];
      ToolbarBinding toolbarBinding = (ToolbarBinding) views[17];
      AppCompatTextView tvHDiff = (AppCompatTextView) views[51];
      AppCompatTextView textView14 = (AppCompatTextView) views[14];
      AppCompatTextView txtDisplayName = (AppCompatTextView) views[34];
      AppCompatTextView vehicleSettings = (AppCompatTextView) views[28];
      View separatorView = (View) views[22];
      View viewDivider = (View) views[25];
      View viewLine = (View) views[30];
      View viewLineBelowCluster = (View) views[39];
      View viewLineBelowNotification = (View) views[47];
      View viewLineBelowRefresh = (View) views[37];
      View viewLineBelowShowPoiLabels = (View) views[43];
      View viewLineBelowVehicleWithGeofence = (View) views[41];
      View viewLineK = (View) views[32];


      buttonOne.setTag(null);
      buttonTwo.setTag(null);
      containerLayout.setTag(null);
      ((LinearLayoutCompat) views[0]).setTag(null);
      // Assigned here rather than through the super call; this is slot 4 of the mapped array.
      this.mSectionTitle = (AppCompatTextView) views[4];
      this.mSectionTitle.setTag(null);
      settingSwitch1.setTag(null);
      settingSwitch2.setTag(null);
      settingSwitch3.setTag(null);
      settingSwitch4.setTag(null);
      settingSwitch5.setTag(null);
      settingSwitch6.setTag(null);
      settingSwitch7.setTag(null);
      settingSwitch8.setTag(null);
      settingSwitch9.setTag(null);
      settingSwitch10.setTag(null);
      settingSwitch11.setTag(null);
      // Links the included toolbar binding back to this one, so its rebind requests are routed
      // through this binding.
      ViewDataBinding included = includedBinding;
      if (included != null) {
         included.mContainingBinding = this;
      }
      this.rootView.setTag(null);
      // The root view keeps this binding under R.id.dataBinding.
      rootView.setTag(R.id.dataBinding, this);
      // Replaces the initial -1 with 0x80 and also invalidates the included toolbar, so the first
      // pass applies every binding.
      invalidateAll();
   }

   /**
    * Handles local field 1, selectedTimeState: field id 0 sets 0x2 and returns true so that the
    * change triggers a rebind, and any other id returns false and is ignored.
    */
   public final boolean onChangeModelTitle(int rowIndex) {
      boolean local_ret = false;
      switch (rowIndex) {
         case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
         }
      }
      return local_ret;
   }

   /**
    * Handles local field 3, progressState: field id 0 sets 0x8 and returns true, and any other id
    * returns false.
    */
   public final boolean onChangeModelVisibility(int rowIndex) {
      boolean local_ret = false;
      switch (rowIndex) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x8L;
            }
            return true;
         }
      }
      return local_ret;
   }

   /**
    * Handles local field 2, toolbar: field id 0 sets 0x4 and returns true, and any other id
    * returns false.
    */
   public final boolean onChangeModelFlag(int rowIndex) {
      boolean local_ret = false;
      switch (rowIndex) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x4L;
            }
            return true;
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
      }
      // Pending work in the included toolbar also counts as pending work for this binding.
      if (includedBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x80L;
      }
      includedBinding.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // localFieldId is the slot given to updateLiveDataRegistration, and a true result tells the
      // library to request a rebind. Example: timeData emits, onFieldChange(0, 0, data) sets 0x1,
      // and the next pass matches mask 0x91, reads timeData and rewrites mSectionTitle.
      switch (localFieldId) {
         case 0: {
            LiveData timeData = (LiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  mDirtyFlags |= 0x1L;
               }
               return true;
            }
            return false;
         }
         case 1: {
            MutableLiveData selectedTimeState = (MutableLiveData) object;
            return (false | onChangeModelTitle(fieldId));
         }
         case 2: {
            ToolbarBinding toolbar = (ToolbarBinding) object;
            return (false | onChangeModelFlag(fieldId));
         }
         case 3: {
            MutableLiveData progressState = (MutableLiveData) object;
            return (false | onChangeModelVisibility(fieldId));
         }
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passes the owner on, so the included toolbar observes its LiveData with the same
      // lifecycle.
      includedBinding.setLifecycleOwner(owner);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are read and zeroed under the lock, so bits set while this pass runs are kept
         // for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }

      final SettingsViewModel model = mSettingsViewModel;
      final CompoundButton.OnCheckedChangeListener listener = mOnCheckedChangeListener;
      final SettingsHandler handler = mSettingsHandler;
      MutableLiveData selectedTimeStateModel = null;
      MutableLiveData progressStateModel = null;
      String timeModelTitle = null;
      String progressStateModelData = null;
      Integer buttonState = null;
      // 0x91 is timeData 0x1, 0x10 and refresh 0x80. Registering slot 0 on every such pass
      // replaces the old subscription when the model supplies a new LiveData; with a null model,
      // null is registered and the title is set to null.
      long dirty = dirtyFlags & 0x91;
      if (dirty != 0) {
         MutableLiveData timeModelTitle2 = null;
         if (model != null) {
            timeModelTitle2 = model.timeData;
         }
         updateLiveDataRegistration(0, timeModelTitle2);
         if (timeModelTitle2 != null) {
            timeModelTitle = (String) timeModelTitle2.getValue();
         }
      }
      // Follows the same pattern for selectedTimeState in slot 1, and reads its Integer value into
      // buttonState.
      if ((dirtyFlags & 0x92) != 0) {
         if (model != null) {
            selectedTimeStateModel = model.selectedTimeState;
         }
         updateLiveDataRegistration(1, selectedTimeStateModel);
         if (selectedTimeStateModel != null) {
            buttonState = (Integer) selectedTimeStateModel.getValue();
         }
      }
      // Follows the same pattern for progressState in slot 3, and reads its value as a String.
      if ((dirtyFlags & 0x98) != 0) {
         if (model != null) {
            progressStateModel = model.progressState;
         }
         updateLiveDataRegistration(3, progressStateModel);
         if (progressStateModel != null) {
            progressStateModelData = (String) progressStateModel.getValue();
         }
      }

      // 0xc0 is the handler bit 0x40 plus refresh 0x80. One click listener is kept and reused, and
      // only its value is pointed at the current handler.
      long mDirtyFlags = dirtyFlags & 0xc0;
      // With a null handler, handlerClick stays null and the pass below sets a null click listener
      // on containerLayout, while the cached instance keeps its old value.
      SettingsHandlerClick handlerClick = null;
      if (mDirtyFlags != 0) {
         if (handler != null) {
            handlerClick = mClickHandler;
            if (handlerClick == null) {
               handlerClick = new SettingsHandlerClick();
               mClickHandler = handlerClick;
            }

            handlerClick.value = handler;
         }
      }

      final SettingsHandlerClick clickHandler = handlerClick;
      if ((dirtyFlags & 0x92) != 0) {
         // Both buttons receive the selectedTimeState LiveData itself, not the value read from it.
         ViewBindingsKt.observeViewState(button1, selectedTimeStateModel);
         ViewBindingsKt.observeViewState(button2, selectedTimeStateModel);
      }
      // Example: setSettingsHandler sets only 0x40, so the pass takes 0x40. Masks 0x91, 0x92, 0x98
      // and 0xa0 all miss, and only the container's click listener is replaced.
      if ((dirtyFlags & 0xc0) != 0) {
         containerLayout.setOnClickListener(clickHandler);
      }
      if ((dirtyFlags & 0x91) != 0) {
         TextViewBindings.setTextValue(mSectionTitle, timeModelTitle);
      }
      // 0xa0 is the switch listener bit 0x20 plus refresh. The same listener instance, null
      // included, goes to all eleven switches.
      if ((dirtyFlags & 0xa0) != 0) {
         BindingAdapters.setSwitchListener(settingSwitch1, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch2, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch3, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch4, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch5, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch6, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch7, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch8, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch9, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch10, listener, null);
         BindingAdapters.setSwitchListener(settingSwitch11, listener, null);
      }
      // 0x98 is the progressState bit 0x8 plus 0x10 and 0x80. An observer is added only when both
      // a lifecycle owner and progressState exist, and each such pass replaces the ViewValueObserver
      // added by the previous one.
      if ((dirtyFlags & 0x98) != 0) {
         // This local hides the rootView field; it is the view whose tree supplies the lifecycle
         // owner.
         AppCompatTextView rootView = this.rootView;

         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "view");
         // ViewTreeLifecycleOwner.get returns null when no owner is set on the view tree. In that
         // case the old observer is still removed, but no new one is added.
         LifecycleOwner viewLifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(rootView);
         if (mProgressObserverSource != null) {
            mProgressObserverSource.removeObserver(mProgressObserver);
            mProgressObserverSource = null;
         }
         if (viewLifecycleOwner != null && progressStateModel != null) {
            mProgressObserver = new ViewValueObserver(6, rootView);
            progressStateModel.observe(viewLifecycleOwner, mProgressObserver);
            mProgressObserverSource = progressStateModel;
         }
      }
      // Runs the included toolbar's pending bindings after this binding's own.
      executeBindingsOn(includedBinding);
   }

   @Override
   public final void setSettingsHandler(SettingsHandler settingsHandler) {
      // Sets 0x40, so the next pass rebuilds the container's click listener from the new handler.
      mSettingsHandler = settingsHandler;
      synchronized (this) {
         mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(10);
      requestRebind();
   }

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(55);
      sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {17}, new int[] {R.layout.toolbar_layout});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.nested, 18);
      sViewsWithIds.put(R.id.generalSettings, 19);
      sViewsWithIds.put(R.id.llAutoLogin, 20);
      sViewsWithIds.put(R.id.appCompatTextView, 21);
      sViewsWithIds.put(R.id.view, 22);
      sViewsWithIds.put(R.id.llScreenAlwaysOn, 23);
      sViewsWithIds.put(R.id.language_setting, 24);
      sViewsWithIds.put(R.id.view_divider, 25);
      sViewsWithIds.put(R.id.llNotifications, 26);
      sViewsWithIds.put(R.id.llChangeSounds, 27);
      sViewsWithIds.put(R.id.vehicleSettings, 28);
      sViewsWithIds.put(R.id.llChangeColor, 29);
      sViewsWithIds.put(R.id.view_line, 30);
      sViewsWithIds.put(R.id.llShowLabel, 31);
      sViewsWithIds.put(R.id.view_line_k, 32);
      sViewsWithIds.put(R.id.llDisplayName, 33);
      sViewsWithIds.put(R.id.txt_display_name, 34);
      sViewsWithIds.put(R.id.changeColor, 35);
      sViewsWithIds.put(R.id.llAutoRefresh, 36);
      sViewsWithIds.put(R.id.view_line_below_refresh, 37);
      sViewsWithIds.put(R.id.toggle_radius_marker, 38);
      sViewsWithIds.put(R.id.view_line_below_cluster, 39);
      sViewsWithIds.put(R.id.toggle_vehicle_with_geofence, 40);
      sViewsWithIds.put(R.id.view_line_below_vehicelWithGeofence, 41);
      sViewsWithIds.put(R.id.toggle_showPoiLabels, 42);
      sViewsWithIds.put(R.id.view_line_below_showPoiLabels, 43);
      sViewsWithIds.put(R.id.toggle_showGeoFenceLabels, 44);
      sViewsWithIds.put(R.id.app_notification, 45);
      sViewsWithIds.put(R.id.subscribe_notification, 46);
      sViewsWithIds.put(R.id.view_line_below_notification, 47);
      sViewsWithIds.put(R.id.time_picker_notification, 48);
      sViewsWithIds.put(R.id.time_notification, 49);
      sViewsWithIds.put(R.id.rangeTimePicker, 50);
      sViewsWithIds.put(R.id.tvHDiff, 51);
      sViewsWithIds.put(R.id.app_info_header, 52);
      sViewsWithIds.put(R.id.app_version_wrapper, 53);
      sViewsWithIds.put(R.id.app_version, 54);
   }

   @Override
   public final boolean setVariable(Object obj) {
      // Returns false for any object; inputs arrive through the typed setters instead.
      return false;
   }

   @Override
   public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener data) {
      // Sets 0x20, so the next pass reinstalls this listener on all eleven switches.
      mOnCheckedChangeListener = data;
      synchronized (this) {
         mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(23);
      requestRebind();
   }
}
