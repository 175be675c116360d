/*
 * Binds a country-picker dialog with two action texts and a title. The second action is enabled
 * only while the view model's selectedCountry LiveData holds a value. Clicks pass through two
 * ClickDispatcher instances back into onClick(), which calls onCountrySelected() or
 * onSelectionCleared() on whatever countryState is set at click time. Setters and LiveData changes
 * raise bits in mDirtyFlags and call requestRebind(). executeBindings() takes and clears the flags
 * under the lock, then updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.country.select.SelectionCallback;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel;
import com.syleno.mantelematics.R;

public final class CountrySelectionBinding2 extends CountrySelectionBinding implements ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 means selectedCountry changed, 0x2 means countryState was set, and 0x8 is the first
   * full bind from invalidateAll().
   */
  public long mDirtyFlags = -1L;

  public final ClickDispatcher selectAllListener;

  public final ClickDispatcher clearListener;

  /** The two action texts and the title. */
  private final AppCompatTextView mboundView1;

  private final AppCompatTextView mboundView2;

  private final AppCompatTextView mboundView3;

  /** The click callback and the view model the bindings read. */
  public SelectionCallback countryState;

  public CountrySelectionViewModel viewModel;

  static {
    sViewsWithIds.put(R.id.dialog_title, 3);
    sViewsWithIds.put(R.id.country_list, 4);
    sViewsWithIds.put(R.id.country_ll_action, 5);
  }

  public CountrySelectionBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
  }

  private CountrySelectionBinding2(View root, Object[] bindings) {
    // mapBindings fills six slots, with slot 0 the root. Slots 3 to 5 come from sViewsWithIds, and
    // slots 1 and 2 come from the layout's binding tags. The title in slot 3 is kept only as
    // mboundView3 and is not passed to the superclass.
    super(null, root, (RecyclerView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (LinearLayoutCompat) bindings[5]);
    RecyclerView countryList = (RecyclerView) bindings[4];
    LinearLayoutCompat countryActionLayout = (LinearLayoutCompat) bindings[5];
    AppCompatTextView boundView1 = (AppCompatTextView) bindings[1];
    AppCompatTextView boundView2 = (AppCompatTextView) bindings[2];
    AppCompatTextView dialogTitle = (AppCompatTextView) bindings[3];
    this.mboundView1 = boundView1;
    this.mboundView2 = boundView2;
    this.mboundView3 = dialogTitle;
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The first argument matches a case label in onClick(): 1 for selectAllListener, 2 for
    // clearListener.
    selectAllListener = new ClickDispatcher(1, 0, this);
    clearListener = new ClickDispatcher(2, 0, this);
    // Sets bit 0x8 so the first executeBindings() attaches both listeners and computes the enabled
    // state.
    invalidateAll();
  }

  /** Sets the view model whose selected country enables the second action. */
  public final void setViewModel(CountrySelectionViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 falls inside the 0xd mask in executeBindings(). A new view model therefore
        // re-reads selectedCountry, re-registers it as observed field 0 and recomputes whether
        // mboundView2 is enabled.
        mDirtyFlags |= 0b100L;
    }
    requestRebind();
  }

  @Override
  public final void setCountryState(SelectionCallback countryState) {
    // This only raises bit 0x2, which executeBindings() never tests. The listeners read countryState at click
    // time, so no view needs rebinding.
    this.countryState = countryState;
    synchronized(this) {
        mDirtyFlags |= 0b10L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // countryState is read once into a local, so the null check and the call use the same
        // reference even if setCountryState() runs in between.
        final var listenerCountryState = countryState;
        final var countryStateBoolean =  (listenerCountryState) != null;
        if (countryStateBoolean) {
          listenerCountryState.onCountrySelected();
        }
        break;
      }
      case 2: {
        final var listenerCountryState = countryState;
        final var countryStateBoolean =  (listenerCountryState) != null;
        if (countryStateBoolean) {
          listenerCountryState.onSelectionCleared();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountrySelectionViewModel viewModel = this.viewModel;
    boolean androidxLifecycleLiveDataValueNotNull = false;
    Country viewModelSelectedCountryValue = null;
    androidx.lifecycle.LiveData androidxLifecycleLiveDataValue = null;

    // 0xd covers bits 0x1, 0x4 and 0x8. If the view model or its LiveData is null, the flag stays
    // false and mboundView2 is disabled. Example: dirtyFlags 0x2 from setCountryState() alone
    // gives 0x2 & 0xd = 0, so nothing is read or set.
    if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel != null
        var viewModelJavaLangObjectNull = (viewModel) != null;


        if (viewModelJavaLangObjectNull) {
            // read viewModel.selectedCountry
            androidxLifecycleLiveDataValue = viewModel.selectedCountry;
        }

        // Observes the LiveData as local field 0, so later value changes arrive at
        // onFieldChange(0, ...). Passing null drops any earlier observation.
        updateLiveDataRegistration(0, androidxLifecycleLiveDataValue);


        if (androidxLifecycleLiveDataValue != null) {
            // read viewModel.selectedCountry.getValue()
            viewModelSelectedCountryValue = (Country) androidxLifecycleLiveDataValue.getValue();
        }

        // read viewModel.selectedCountry.getValue() != null
        androidxLifecycleLiveDataValueNotNull = (viewModelSelectedCountryValue) != (null);
    }
    // Only the initial bind attaches listeners. The dispatchers are final, so they never need
    // re-attaching.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView1.setOnClickListener(selectAllListener);
        this.mboundView2.setOnClickListener(clearListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.mboundView2.setEnabled(androidxLifecycleLiveDataValueNotNull);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping other pending bits. Bit 0x8 alone still passes both
        // the 0x8 and 0xd tests, so every view is recomputed.
        mDirtyFlags = 0b1000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedCountry((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedCountry(androidx.lifecycle.LiveData ViewModelSelectedCountry, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true. Any other id leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returns false for every variable, so values reach this binding only through the typed
    // setters.
    return false;
  }
}
