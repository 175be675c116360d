/*
 * Binds the tyre get-quote screen: it holds the inflated views as typed fields, copies values from
 * the view model's LiveData into them, and sends clicks and text-watcher errors back to the
 * fragment and view model. Each LiveData change or setter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks they hit. Clicks arrive through the dispatcher fields, whose numbers match the cases in
 * onClick, and every case casts callback to GetQuoteFragment. The included sheet layout is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.async.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.common.ViewBindingsKt;
import app.dispatch.GetQuoteForm;
import app.dispatch.QuoteCallback;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.sheet.MapTypeSheetController;

import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteFragment;
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class GetQuoteBinding2 extends GetQuoteBinding implements ClickHandler, ErrorCallback {

    /**
     * There are nineteen binding slots; slot 0, the root, includes the sheet layout, whose binding
     * lands in slot 13.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"bottom_sheet_tyre_size_details"}, new int[]{13}, new int[]{R.layout.bottom_sheet_tyre_size_details});
        // Views without binding expressions are found by id into slots 14 to 18, so they are
        // mapped but never tagged or bound here.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.getquote_fl_selection, 14);
        SPARSE_VIEW_IDS.put(R.id.rg_list_type, 15);
        SPARSE_VIEW_IDS.put(R.id.getquote_v_headerSpacing, 16);
        SPARSE_VIEW_IDS.put(R.id.getquote_til_brand, 17);
        SPARSE_VIEW_IDS.put(R.id.getquote_til_tyreSize, 18);
    }

    /**
     * Bit set of pending work: 0x1 form data, 0x2 included sheet, 0x4 radio selection, 0x8 submit
     * enabled, 0x10 callback, 0x40 full rebind; 0x80 and 0x100 are set only inside
     * executeBindings. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView tyreIcon;

    // ==================== Callback Dispatchers ====================
    public final ErrorCallbackHolder clearModelCallback;
    public final ClickDispatcher brandCallback;
    public final ClickDispatcher modelCallback;
    public final ClickDispatcher clearVehicleCallback;
    public final ClickDispatcher quoteCallback;
    public final ClickDispatcher yearModelCallback;
    public final ClickDispatcher clearBrandCallback;
    public final ClickDispatcher yearCallback;
    public final ClickDispatcher tyreSizeCallback;

    public GetQuoteBinding2(View view) {
        // mapBindings fills the array of 19 from the tagged views, the included layout and the id
        // table above.
        this(view, ViewDataBinding.mapBindings(view, 19, INCLUDES, SPARSE_VIEW_IDS));
    }

    private GetQuoteBinding2(View view, Object[] objects) {
        // The slot numbers here must match the tags in the inflated layout; slot 13 is the
        // included sheet binding and slot 0 is the root CoordinatorLayout.
        super(null, view,
                (AppCompatButton) objects[12], (FrameContainerBinding) objects[13],
                (TextInputEditText) objects[5], (TextInputEditText) objects[7],
                (TextInputEditText) objects[4], (TextInputEditText) objects[11],
                (TextInputEditText) objects[9], (TextInputLayout) objects[6],
                (TextInputLayout) objects[3], (TextInputLayout) objects[8],
                (RadioButton) objects[1], (RadioButton) objects[2]);

        // The tags are only needed by mapBindings to find the views, so each is cleared once its
        // view is held in a field.
        this.submitButton.setTag(null);
        // Linking the included binding to this one makes a rebind it requests run through this
        // binding.
        ViewDataBinding childBinding = (ViewDataBinding) objects[13];
        if (childBinding != null) {
            childBinding.mContainingBinding = this;
        }
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.commentInput.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        this.tyreIcon = (AppCompatImageView) objects[10];
        this.tyreIcon.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        // Storing the binding on the root view lets data binding lookups return this instance for
        // that view.
        view.setTag(R.id.dataBinding, this);

        // The first number of each dispatcher matches a case in onClick. The exception is the
        // text-watcher holder, whose 8 goes with onError. brandCallback, for instance, carries 9,
        // which is the submit case.
        this.clearVehicleCallback = new ClickDispatcher(7, 0, this);
        this.clearBrandCallback = new ClickDispatcher(3, 0, this);
        this.clearModelCallback = new ErrorCallbackHolder(this, 8);
        this.yearModelCallback = new ClickDispatcher(4, 0, this);
        this.tyreSizeCallback = new ClickDispatcher(1, 0, this);
        this.brandCallback = new ClickDispatcher(9, 0, this);
        this.modelCallback = new ClickDispatcher(5, 0, this);
        this.yearCallback = new ClickDispatcher(2, 0, this);
        this.quoteCallback = new ClickDispatcher(6, 0, this);

        // Sets the 0x40 bit so the first executeBindings binds every view and attaches the
        // listeners; it runs last because the dispatchers must already exist.
        invalidateAll();
    }

    @Override
    public void setCallback(QuoteCallback quoteCallback) {
        // onClick reads callback on every click, so storing it is enough for clicks; bit 0x10 and
        // property 9 are then raised and a rebind is scheduled.
        this.callback = quoteCallback;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any dirty bit is set here or if the included sheet binding
            // still has its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 falls in every refresh mask and in the listener block,
            // so one full pass covers all earlier bits.
            this.mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so both rebind in the same pass.
        this.includedLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Handles a change to field 1, the included sheet; only change id 0 marks it dirty, with bit
     * 0x2.
     */
    public boolean onChangeSheetBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles field 3, registered to submitEnabledLiveData in executeBindings; it maps to bit 0x8,
     * so only the submit button block reruns.
     */
    public boolean onChangeModelState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Handles field 2, the radio selection LiveData; it maps to bit 0x4 and reruns the radio
     * block.
     */
    public boolean onChangeViewModelField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                // the form live data of the view model
                if (i2 == 0) {
                    synchronized (this) {
                        // Bit 0x1 drives the text fields and the enablement of the layouts.
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeSheetBinding(i2);
            case 2:
                return onChangeViewModelField(i2);
            case 3:
                return onChangeModelState(i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the included layout's LiveData observers on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onClick(int requestId) {
        // Each case reads current values at click time. In cases 3 to 6, a null callback,
        // viewModel, LiveData or form makes the click do nothing, and a callback that is not a
        // GetQuoteFragment fails the cast.
        switch (requestId) {
            // Cases 1 and 2 come from the two radio buttons and select tab 0 or tab 1.
            case 1:
                if (this.callback != null) {
                    ((GetQuoteFragment) this.callback).getViewModel().tabSelection.select(0);
                }
                break;

            case 2:
                if (this.callback != null) {
                    ((GetQuoteFragment) this.callback).getViewModel().tabSelection.select(1);
                }
                break;

            // Cases 3 to 6 come from phoneInput, nameInput, emailInput and commentInput. Each
            // hands its key and the form's current value to selectValue; for example, a click on
            // phoneInput sends VEHICLE_LIST with form.registration.
            case 3:
                if (this.callback != null && this.viewModel != null) {
                    LiveData vehicleStatusLiveData = this.viewModel.formLiveData;
                    if (vehicleStatusLiveData != null) {
                        GetQuoteForm form = (GetQuoteForm) vehicleStatusLiveData.getValue();
                        if (form != null) {
                            String registration = form.registration;
                            GetQuoteFragment fragment = (GetQuoteFragment) this.callback;
                            fragment.selectValue("VEHICLE_LIST", registration);
                        }
                    }
                }
                break;

            case 4:
                if (this.callback != null && this.viewModel != null) {
                    LiveData vehicleStatusLiveData = this.viewModel.formLiveData;
                    if (vehicleStatusLiveData != null) {
                        GetQuoteForm vehicle = (GetQuoteForm) vehicleStatusLiveData.getValue();
                        if (vehicle != null) {
                            String brandLabel = vehicle.brand;
                            GetQuoteFragment fragment = (GetQuoteFragment) this.callback;
                            fragment.selectValue("BRAND", brandLabel);
                        }
                    }
                }
                break;

            case 5:
                if (this.callback != null && this.viewModel != null) {
                    LiveData tyreListState = this.viewModel.formLiveData;
                    if (tyreListState != null) {
                        GetQuoteForm items = (GetQuoteForm) tyreListState.getValue();
                        if (items != null) {
                            String modelLabel = items.model;
                            GetQuoteFragment fragment = (GetQuoteFragment) this.callback;
                            fragment.selectValue("MODEL", modelLabel);
                        }
                    }
                }
                break;

            case 6:
                if (this.callback != null && this.viewModel != null) {
                    LiveData quoteState = this.viewModel.formLiveData;
                    if (quoteState != null) {
                        GetQuoteForm year = (GetQuoteForm) quoteState.getValue();
                        if (year != null) {
                            String yearLabel = year.year;
                            GetQuoteFragment fragment = (GetQuoteFragment) this.callback;
                            fragment.selectValue("YEAR_MODEL", yearLabel);
                        }
                    }
                }
                break;

            // Case 7 comes from tyreIcon and expands the bottom sheet held by the fragment.
            case 7:
                if (this.callback != null) {
                    MapTypeSheetController sheetHandler = ((GetQuoteFragment) this.callback).sheet;
                    if (sheetHandler != null) {
                        // Throws when sheet is unset; throw null stops the branch from
                        // falling through.
                        sheetHandler.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sheet");
                        throw null;
                    }
                }
                break;

            // Case 9 comes from submitButton and submits the form read from formStateLiveData, not
            // formLiveData; a null form skips the submit.
            case 9:
                if (this.callback != null) {
                    GetQuoteFragment fragment = (GetQuoteFragment) this.callback;
                    GetQuoteViewModel vm = fragment.getViewModel();
                    GetQuoteForm form = vm.formStateLiveData.getValue();
                    if (form != null) {
                        vm.submitQuote(form);
                    }
                }
                break;
        }
    }

    /**
     * Reached through clearModelCallback, the holder set as text watcher on addressInput. It
     * forwards the message to the view model with the fixed code 4 and does not pass errorCode on.
     */
    @Override
    public void onError(int errorCode, CharSequence errorMessage) {
        if (this.viewModel != null) {
            this.viewModel.onError(4, errorMessage);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String yearValue;
        String phoneValue;
        String emailValue;
        String nameValue;
        boolean radioFirstChecked;
        boolean radioSecondChecked;
        boolean submitEnabled;
        boolean nameEnabled;
        boolean emailEnabled;

        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next one.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GetQuoteViewModel vm = this.viewModel;
        // With no form, these nulls reach the text fields and nameEnabled stays false.
        nameValue = null;
        emailValue = null;
        phoneValue = null;
        yearValue = null;
        radioFirstChecked = false;
        radioSecondChecked = false;
        submitEnabled = false;
        nameEnabled = false;
        emailEnabled = false;

        // 0x6D gathers the three LiveData bits with 0x20 and the full-rebind bit 0x40. Each inner
        // block reruns for its own bit or for those two; for example, flags 0x1 after a form
        // change pass 0x61 but skip 0x64 and 0x68.
        if ((flags & 0x6DL) != 0) {
            if ((flags & 0x61L) != 0) {
                MutableLiveData liveData = null;
                if (vm != null) {
                    liveData = vm.formLiveData;
                }
                // Registers formLiveData as field 0, so later changes come back through
                // onFieldChange case 0; with a null view model, null is registered.
                super.updateLiveDataRegistration(0, liveData);
                GetQuoteForm form = null;
                if (liveData != null) {
                    form = (GetQuoteForm) liveData.getValue();
                }
                if (form != null) {
                    // nameValue holds the brand, emailValue the model, phoneValue the registration
                    // and yearValue the year.
                    yearValue = form.year;
                    phoneValue = form.registration;
                    emailValue = form.model;
                    nameValue = form.brand;
                }
                nameEnabled = !TextUtils.isEmpty(nameValue);
                if ((flags & 0x61L) != 0) {
                    // Records the brand check as 0x100 or 0x80, so the model check below runs only
                    // when a brand is set.
                    flags |= nameEnabled ? 0x100L : 0x80L;
                }
            }

            if ((flags & 0x64L) != 0) {
                MutableLiveData liveData = null;
                if (vm != null) {
                    liveData = vm.radioSelectionLiveData;
                }
                super.updateLiveDataRegistration(2, liveData);
                int value = 0;
                if (liveData != null) {
                    Integer v = (Integer) liveData.getValue();
                    // safeUnbox turns a null selection into 0, so an unset value checks the first
                    // radio.
                    value = ViewDataBinding.safeUnbox(v);
                }
                // Any value other than 0 or 1 leaves both radios unchecked.
                radioSecondChecked = value == 1;
                radioFirstChecked = value == 0;
            }

            if ((flags & 0x68L) != 0) {
                MutableLiveData liveData = null;
                if (vm != null) {
                    liveData = vm.submitEnabledLiveData;
                }
                super.updateLiveDataRegistration(3, liveData);
                Boolean value = null;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                }
                // A null Boolean unboxes to false, which keeps the submit button disabled.
                submitEnabled = ViewDataBinding.safeUnbox(value);
            }
        }

        boolean isNameNotEmpty = false;
        if ((flags & 0x100L) != 0) {
            // Worked case: a set brand with an empty model gives nameEnabled true, bit 0x100 and
            // isNameNotEmpty false, so phoneLayout stays disabled; with both set, it is enabled.
            isNameNotEmpty = !TextUtils.isEmpty(emailValue);
        }

        if ((flags & 0x61L) != 0) {
            emailEnabled = nameEnabled ? isNameNotEmpty : false;
        }

        if ((flags & 0x68L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }

        // listeners are attached only on a full rebind
        if ((flags & 0x40L) != 0) {
            // submitButton gets the dispatcher carrying 9, the submit case, and each input gets
            // the case that opens its selection list.
            ViewBindingsKt.setClickListener(this.submitButton, this.brandCallback);
            ViewBindingsKt.setClickListener(this.nameInput, this.yearModelCallback);
            ViewBindingsKt.setClickListener(this.emailInput, this.modelCallback);
            ViewBindingsKt.setClickListener(this.phoneInput, this.clearBrandCallback);
            BindingAdapters.setTextWatcher(this.addressInput, this.clearModelCallback, null);
            ViewBindingsKt.setClickListener(this.commentInput, this.quoteCallback);
            ViewBindingsKt.setClickListener(this.tyreIcon, this.clearVehicleCallback);
            ViewBindingsKt.setClickListener(this.firstRadio, this.tyreSizeCallback);
            ViewBindingsKt.setClickListener(this.secondRadio, this.yearCallback);
        }

        if ((flags & 0x61L) != 0) {
            BindingAdapters.setTextValue(this.nameInput, nameValue);
            BindingAdapters.setTextValue(this.emailInput, emailValue);
            BindingAdapters.setTextValue(this.phoneInput, phoneValue);
            BindingAdapters.setTextValue(this.commentInput, yearValue);
            // A non-empty brand enables nameLayout; phoneLayout needs both a non-empty brand and a
            // non-empty model.
            this.nameLayout.setEnabled(nameEnabled);
            this.phoneLayout.setEnabled(emailEnabled);
        }

        if ((flags & 0x64L) != 0) {
            // The visibility of emailLayout follows the first radio, so it shows for tab 0,
            // including when no selection is set.
            ViewBindingsKt.setVisibleIfTrue(this.emailLayout, radioFirstChecked);
            BindingAdapters.setChecked(this.firstRadio, radioFirstChecked);
            BindingAdapters.setChecked(this.secondRadio, radioSecondChecked);
        }

        // Runs the included sheet binding's pending work after this binding's own.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean setVariable(Object value) {
        // No variable is set through this method; the callback has its own setter.
        return false;
    }
}
