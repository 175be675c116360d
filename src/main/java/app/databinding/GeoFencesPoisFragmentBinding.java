/*
 * Binds the geofences and points-of-interest screen to a GeoFencesPoisViewModel and a
 * GeoFencesAdapter listener. The view model's loading and mapComponentType LiveData are registered
 * as local fields 0 and 1; their changes arrive through onFieldChange and set bits 0x1 and 0x2.
 * setModel sets 0x8, setAdapter sets 0x4 and invalidateAll sets 0x10. executeBindings picks the
 * geofence or POI labels and empty-state image from the map type and toggles the empty state from
 * loading. On full passes it attaches the search watcher and the clear and refresh click handlers,
 * which call back into _internalCallbackOnClick and onError and read the adapter and view model at
 * event time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import androidx.core.content.ContextCompat;
import app.listeners.ClickDispatcherHolder;
import app.listeners.ClickHandlerHolder;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import coroutines.CoroutineMode;
import launcher.CoroutineLauncher;
import scopes.ViewModelScopes;
import geofence.poi.callbacks.GeoFenceLoader;
import geofence.poi.callbacks.GeoFencesAdapter;
import geofence.poi.callbacks.GeoFencesExceptionHandler;
import geofence.poi.callbacks.PoiListLoadCoroutine;

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel;
import com.syleno.mantelematics.R;

public final class GeoFencesPoisFragmentBinding extends GeoFencesPoisBinding
    implements ClickHandlerHolder, ErrorCallback {

  /**
   * Slots 8 and 9 are found by view id: the header at 8 is kept by no field, and the list at 9
   * goes to the base class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.geofences_fl_header, 8);
    sViewsWithIds.put(R.id.geofences_rv_data, 9);
  }

  public long mDirtyFlags = -1L;

  // views
  public final AppCompatImageView refreshIcon;

  public final CardView emptyCard;

  public final AppCompatImageView emptyImage;

  /**
   * Click handler with source id 3, attached to clearButton; its clicks arrive as
   * _internalCallbackOnClick(3).
   */
  public final ClickDispatcherHolder mCallback3;

  /**
   * Text watcher for searchInput with source id 2; each text change arrives in onError with the
   * new text.
   */
  public final ErrorCallbackHolder mCallback1;

  /**
   * Click handler with source id 1, attached to refreshIcon.
   */
  public final ClickDispatcherHolder mCallback2;

  public GeoFencesPoisFragmentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
  }

  private GeoFencesPoisFragmentBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatEditText) bindings[3], (AppCompatImageView) bindings[4],
        (RecyclerView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
    this.searchInput.setTag(null);
    this.clearButton.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.refreshIcon = (AppCompatImageView) bindings[2];
    this.refreshIcon.setTag(null);
    this.emptyCard = (CardView) bindings[6];
    this.emptyCard.setTag(null);
    this.emptyImage = (AppCompatImageView) bindings[7];
    this.emptyImage.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // The handlers are built before invalidateAll, so they already exist when the first pass (bit
    // 0x10) attaches them.
    this.mCallback3 = new ClickDispatcherHolder(3, 0, this);
    this.mCallback1 = new ErrorCallbackHolder(this, 2);
    this.mCallback2 = new ClickDispatcherHolder(1, 0, this);
    this.invalidateAll();
  }

  @Override
  public final void setAdapter(GeoFencesAdapter Adapter) {
    this.adapter = Adapter;
    synchronized (this) {
      // Bit 0x4 is in none of the masks that executeBindings checks, so a new adapter changes no
      // view; the click code reads this.adapter only when a click happens.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  public final boolean onMapTypeChanged(int fieldId) {
    // fieldId 0 stands for any change to the observed mapComponentType LiveData; it sets bit 0x2
    // and returns true so that a rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  // source 1 clears the search and reloads the current list, source 3 only clears the search
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // The adapter is cast to GeoFencesPoisFragment, so with a null adapter clicks do nothing, and
    // an adapter of another class throws ClassCastException.
    GeoFencesAdapter Adapter = this.adapter;

    switch (sourceId) {
      case 3: {
        if (Adapter != null) {
          GeoFencesPoisFragment fragment = (GeoFencesPoisFragment) Adapter;
          fragment.getViewModel().mapComponentUpdates.setValue("");
          ((GeoFencesPoisBinding) fragment.getBinding()).searchInput.setText("");
        }
        break;
      }
      case 1: {
        if (Adapter != null) {
          GeoFencesPoisFragment fragment = (GeoFencesPoisFragment) Adapter;
          ((GeoFencesPoisBinding) fragment.getBinding()).searchInput.setText("");
          GeoFencesPoisViewModel model = fragment.getViewModel();
          // A null list type only clears the search without any reload. Type 0 reloads geofences
          // with GeoFenceLoader and handler tag 0; any other value, for example 1, reloads points
          // of interest with PoiListLoadCoroutine and tag 1.
          Integer listType = model.listType.getValue();
          if (listType != null) {
            int listTypeValue = listType;
            CoroutineMode start = CoroutineMode.DEFAULT;
            if (listTypeValue == 0) {
              CoroutineLauncher.launch(ViewModelScopes.getScope(model),
                  new GeoFencesExceptionHandler(model, model, 0), start,
                  new GeoFenceLoader(true, model, null, model));
            } else {
              CoroutineLauncher.launch(ViewModelScopes.getScope(model),
                  new GeoFencesExceptionHandler(model, model, 1), start,
                  new PoiListLoadCoroutine(true, model, null, model));
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public final void onError(int sourceId, CharSequence callbackArg_1) {
    // The search text is pushed into mapComponentUpdates as it is typed; with no view model set,
    // typing changes nothing.
    GeoFencesPoisViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      kotlinx.coroutines.flow.MutableStateFlow viewModelMapComponentUpdates = viewModel.mapComponentUpdates;

      if (viewModelMapComponentUpdates != null) {
        viewModelMapComponentUpdates.setValue(callbackArg_1);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    GeoFencesPoisViewModel vm = this.viewModel;
    boolean viewModelMapTypeBoolean = false;
    Boolean viewModelLoadingBooleanObject;
    boolean viewModelLoadingBoolean;
    String firstTextCharSequence;
    String secondTextCharSequence;
    Drawable emptyImageDrawable;

    // 0x1b is 0x1|0x2|0x8|0x10, meaning loading, map type, view model or full invalidate. 0x19
    // drops the map-type bit and 0x1a drops the loading bit, so each group is recomputed only when
    // its own inputs change.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        androidx.lifecycle.MutableLiveData viewModelLoading = null;
        if (vm != null) {
          viewModelLoading = vm.loading;
        }
        // Re-registers local field 0 against the current view model's loading LiveData, so
        // swapping the model moves the observation to the new LiveData.
        updateLiveDataRegistration(0, viewModelLoading);

        viewModelLoadingBooleanObject = null;
        if (viewModelLoading != null) {
          viewModelLoadingBooleanObject = (Boolean) viewModelLoading.getValue();
        }

        // safeUnbox turns null into false, so the negated value is true both when loading is false
        // and before loading has a value. For example, loading true gives false, which hides
        // secondText and emptyCard.
        viewModelLoadingBoolean = !ViewDataBinding.safeUnbox(viewModelLoadingBooleanObject);
      } else {
        viewModelLoadingBooleanObject = null;
        viewModelLoadingBoolean = false;
      }
      long mapTypeDirtyFlags = dirtyFlags & 0x1aL;
      if (mapTypeDirtyFlags != 0) {
        androidx.lifecycle.MutableLiveData viewModelMapComponentType = null;
        if (vm != null) {
          viewModelMapComponentType = vm.mapComponentType;
        }
        // Local field 1 is the map-type LiveData, reported to onFieldChange as localFieldId 1 and
        // handled by onMapTypeChanged.
        updateLiveDataRegistration(1, viewModelMapComponentType);

        Integer viewModelMapComponentTypeJavaLangInteger = null;
        if (viewModelMapComponentType != null) {
          viewModelMapComponentTypeJavaLangInteger = (Integer) viewModelMapComponentType.getValue();
        }

        // A null or 0 map type counts as geofences. For example, 0 selects lbl_geofences,
        // lbl_select_geofence_to_view_in_map and img_empty_geofence, while 1 selects the
        // points-of-interest strings and img_empty_pois.
        viewModelMapTypeBoolean = ViewDataBinding.safeUnbox(viewModelMapComponentTypeJavaLangInteger) == 0;
        if (mapTypeDirtyFlags != 0) {
          if (viewModelMapTypeBoolean) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          }
        }

        firstTextCharSequence = this.firstText.getResources().getString(viewModelMapTypeBoolean
            ? R.string.lbl_geofences : R.string.lbl_points_of_interest);

        secondTextCharSequence = this.secondText.getResources().getString(viewModelMapTypeBoolean
            ? R.string.lbl_select_geofence_to_view_in_map
            : R.string.lbl_select_a_point_of_interest_to_view_in_map);

        int viewModelMapTypeInt = ((viewModelMapTypeBoolean) ? (R.drawable.img_empty_geofence
        ): (R.drawable.img_empty_pois));

        emptyImageDrawable = ContextCompat.getDrawable(this.emptyImage.getContext(), viewModelMapTypeInt);
      } else {
        firstTextCharSequence = null;
        emptyImageDrawable = null;
        secondTextCharSequence = null;
      }
    } else {
      firstTextCharSequence = null;
      viewModelLoadingBooleanObject = null;
      emptyImageDrawable = null;
      secondTextCharSequence = null;
      viewModelLoadingBoolean = false;
    }
    // Bit 0x10 is set only by invalidateAll, so the listeners are attached on the first pass and
    // after full invalidations, not on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setTextWatcher(this.searchInput, mCallback1, null);
      this.clearButton.setOnClickListener(mCallback3);
      this.refreshIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setTextValue(this.firstText, firstTextCharSequence);
      BindingAdapters.setTextValue(this.secondText, secondTextCharSequence);
      this.emptyImage.setImageDrawable(emptyImageDrawable);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ViewBindingsKt.setVisibleIfTrue(this.secondText, viewModelLoadingBoolean);
      ViewBindingsKt.setVisibleIfTrue(this.emptyCard, viewModelLoadingBoolean);
      ViewBindingsKt.setVisibleIfTrue(this.emptyImage, viewModelLoadingBooleanObject);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 is bit 0x10, which every mask in executeBindings includes, so the next pass recomputes
      // and writes everything.
      mDirtyFlags = 16L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onMapTypeChanged(fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returns false for every variable; values are supplied only through setModel and setListener.
    return false;
  }

  // The fragment sets its view model and itself as "model" and "listener".
  public final GeoFencesPoisViewModel getModel() {
    return this.viewModel;
  }

  public final void setModel(GeoFencesPoisViewModel model) {
    // Unlike setAdapter, this sends no property notification; bit 0x8 recomputes both the loading
    // group and the map-type group.
    this.viewModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  public final GeoFencesAdapter getListener() {
    return this.adapter;
  }

  public final void setListener(GeoFencesAdapter listener) {
    // Uses the same field, dirty bit and notification as setAdapter.
    setAdapter(listener);
  }
}
