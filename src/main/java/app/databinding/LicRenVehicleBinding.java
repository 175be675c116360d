/*
 * Binds the licence renewal vehicle form to three LiveData sources: the vehicle picked in the
 * picker model, the type chosen in the type-picker model and the vehicle state held by the renewal
 * model. Setters and LiveData changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then recomputes only the sections whose bits are set and writes texts, start
 * drawables, the tare error, the button state and a tint. Click, checked-change and error
 * callbacks come back through onClick, onItemChecked and onError. These open pickers, dialogs or
 * permission requests on the fragment handler, or update the renewal model.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.lanlenia.VeldeRexSelectionKt;
import app.common.ViewBindingsKt;
import app.datetime.DateConstants;
import app.lanlenia.ActionOpenLanleNiaVeldeRexFragment;
import app.lanlenia.ActionOpenLanleNiaVehicleTypePickerFragment;
import app.lanlenia.RenewalActions;
import app.listeners.CheckChangeBinder;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.listeners.ItemCheckedListener;
import androidx.core.content.ContextCompat;
import app.util2.AnalyticsTracker;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes;
import com.syleno.enduser.ui.base.BaseDialogFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicRenVehicleVM;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Each listener object built in the constructor receives this as its target, and the three
 * interfaces supply the onClick, onItemChecked and onError methods those objects use.
 */
public final class LicRenVehicleBinding extends LicensesRenewalVehicleBinding implements ClickHandler, ItemCheckedListener, ErrorCallback {
    // Maps view ids without a binding expression to their index in the bindings array.
    public static final SparseIntArray VIEW_INDEX_IDS;
    /**
     * Each bit marks one kind of pending work. 1 means the type picker's selected type changed, 2
     * the renewal vehicle changed and 4 the picker's selected vehicle changed. 8 means the picker
     * model was set, 16 the handler, 64 the type-picker model and 128 the renewal model. 256 means
     * a full invalidation. After construction, every read and write happens inside
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final ErrorCallbackHolder mOnClickListener5;
    public final ClickDispatcher mOnClickListener1;
    public final ClickDispatcher mOnClickListener2;
    public final ClickDispatcher mOnClickListener3;
    public final ClickDispatcher mOnClickListener4;
    public final ClickDispatcher mOnClickListener6;
    public final CheckChangeBinder mOnTextChangedListener;

    static {
        // Indices 11 to 19 follow the views at 0 to 10 that carry binding expressions; together
        // they fill the 20 slots passed to mapBindings.
        SparseIntArray sViewsWithIds = VIEW_INDEX_IDS = new SparseIntArray();
        sViewsWithIds.put(R.id.licren_vehicle_start_margin, 11);
        sViewsWithIds.put(R.id.licren_vehicle_end_margin, 12);
        sViewsWithIds.put(R.id.licren_vehicle_subtitle, 13);
        sViewsWithIds.put(R.id.licren_vehicle_scanner_main_container, 14);
        sViewsWithIds.put(R.id.licren_vehicle_scanner_container, 15);
        sViewsWithIds.put(R.id.licren_vehicle_til_vehicle, 16);
        sViewsWithIds.put(R.id.licren_vehicle_til_vehicle_type, 17);
        sViewsWithIds.put(R.id.licren_vehicle_terms_container, 18);
        sViewsWithIds.put(R.id.licren_vehicle_tv_terms, 19);
    }

    public LicRenVehicleBinding(View root) {
        // mapBindings walks the view tree once and returns a 20-slot array of views, indexed by
        // layout tag or by the id map above.
        this(root, ViewDataBinding.mapBindings(root, 20, null, VIEW_INDEX_IDS));
    }

    private LicRenVehicleBinding(View root, Object[] bindings) {
        // Each cast must match the view type found at that index, so a layout change that reorders
        // or retypes views must update these indices together with VIEW_INDEX_IDS. Index 0, the
        // NestedScrollView root, is not passed to the superclass.
        super(null, root, (MaterialButton) bindings[10], (CheckBox) bindings[9], (AppCompatTextView) bindings[7],
                (AppCompatEditText) bindings[8], (TextInputEditText) bindings[6], (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[4], (MaterialButton) bindings[2], (AppCompatTextView) bindings[1],
                (TextInputLayout) bindings[5], (AppCompatTextView) bindings[19]);
        // The -1 is overwritten straight away, because invalidateAll at the end of the constructor
        // sets the flags to 256.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.button.setTag(null);
        this.checkbox.setTag(null);
        this.plateNumberEt.setTag(null);
        this.plateNumberEt2.setTag(null);
        this.tvTitle.setTag(null);
        this.vehicleTilVehicleEt.setTag(null);
        this.vehicleTilVehicleTypeEt.setTag(null);
        this.isValid.setTag(null);
        this.licrenVehicleInvalidTv.setTag(null);
        this.licrenVehicleTilVehicle.setTag(null);
        NestedScrollView view = (NestedScrollView) bindings[0];
        view.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the binding be looked up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The first number given to each dispatcher is the case onClick switches on: 2 for
        // vehicleTilVehicleEt, 5 for plateNumberEt2, 3 for vehicleTilVehicleTypeEt, 1 for isValid
        // and 7 for button. The error holder gets 4 and the checked-change binder gets 6.
        this.mOnClickListener1 = new ClickDispatcher(2, 0, this);
        this.mOnClickListener2 = new ClickDispatcher(5, 0, this);
        this.mOnTextChangedListener = new CheckChangeBinder(this, 6);
        this.mOnClickListener3 = new ClickDispatcher(3, 0, this);
        this.mOnClickListener4 = new ClickDispatcher(1, 0, this);
        this.mOnClickListener5 = new ErrorCallbackHolder(this, 4);
        this.mOnClickListener6 = new ClickDispatcher(7, 0, this);
        // Schedules the first full bind, which also installs the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 256 set by invalidateAll, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 256 is in every mask executeBindings tests, so the next
            // pass rebuilds every section anyway.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 is the type picker's selected type, 1 the renewal vehicle and 2 the picker's selected
        // vehicle. Returning true asks the framework for a rebind. Any other fieldId returns false
        // and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                // Selected vehicle type of the type picker
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            case 1:
                return onChangeRenewalViewModelVehicle(fieldId);
            case 2:
                return onChangePickerViewModelSelectedVehicle(fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 4 belongs to mask 0x10c, so only the picked-vehicle text and drawable are rebuilt.
     */
    public final boolean onChangePickerViewModelSelectedVehicle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        return true;
    }

    /**
     * Bit 2 belongs to mask 0x182, so the whole renewal form section is rebuilt.
     */
    public final boolean onChangeRenewalViewModelVehicle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        return true;
    }

    @Override
    public final void setRenewalActions(RenewalActions handler) {
        // Bit 16 is in none of the masks executeBindings tests, so a new handler changes no view.
        // The click code reads mFragmentHandler at the moment a click arrives.
        this.mFragmentHandler = handler;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setLicensesViewModel(LicensesRenewalVehicleViewModel viewModel) {
        this.mRenewalViewModel = viewModel;
        synchronized (this) {
            // Bit 128 falls in mask 0x182, so the form's fields are rebound from the new model.
            this.mDirtyFlags = this.mDirtyFlags | 128L;
        }
        requestRebind();
    }

    @Override
    public final void setVeldeRexViewModel(VeldeRexViewModel viewModel) {
        // Bit 8 is in mask 0x10c, so the next pass re-registers the new model's selected-vehicle
        // LiveData.
        this.mPickerViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setVehicleTypeViewModel(VehicleTypePickerViewModel viewModel) {
        // Bit 64 is in mask 0x141, so the next pass re-registers the new model's selected-type
        // LiveData.
        this.mTypePickerViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 64L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so any change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VeldeRexViewModel pickerModel = this.mPickerViewModel;
        VehicleTypePickerViewModel typePickerModel = this.mTypePickerViewModel;
        LicensesRenewalVehicleViewModel renewalModel = this.mRenewalViewModel;
        // A section runs only when one of its bits is dirty. 0x10c is 256|8|4 for the picked
        // vehicle, 0x141 is 256|64|1 for the vehicle type and 0x182 is 256|128|2 for the renewal
        // form. Example: a newly picked vehicle sets only bit 4, so only this section and its text
        // block further down run.
        long pickerFlags = 0x10cL & dirtyFlags;
        String registration;
        Drawable registrationDrawable;
        if (pickerFlags != 0L) {
            androidx.lifecycle.MutableLiveData pickerModelSelectedVehicle = pickerModel != null ? pickerModel.getSelectedVehicle() : null;
            // Registers the current LiveData in slot 2 and replaces whatever was observed there,
            // so swapping the picker model also swaps the observed source. A null model passes
            // null.
            updateLiveDataRegistration(2, pickerModelSelectedVehicle);
            FleetList pickerModelSelectedVehicleGetValue = pickerModelSelectedVehicle != null ? (FleetList) pickerModelSelectedVehicle.getValue() : null;
            registration = pickerModelSelectedVehicleGetValue != null ? pickerModelSelectedVehicleGetValue.getRegistration() : null;
            boolean registrationIsEmpty = TextUtils.isEmpty(registration);
            if (pickerFlags != 0L) {
                dirtyFlags |= registrationIsEmpty ? 1048576L : 524288L;
            }
            // An empty or missing registration puts the star drawable at the start of the vehicle
            // field. Example: no vehicle picked gives a null registration, isEmpty returns true
            // and the star is shown.
            if (registrationIsEmpty) {
                registrationDrawable = ContextCompat.getDrawable(this.vehicleTilVehicleEt.getContext(), R.drawable.ic_star);
            } else {
                registrationDrawable = null;
            }
        } else {
            registration = null;
            registrationDrawable = null;
        }
        long typePickerFlags = 0x141L & dirtyFlags;
        String description;
        Drawable descriptionDrawable;
        if (typePickerFlags != 0L) {
            androidx.lifecycle.LiveData typePickerModelSelectedVehicleType = typePickerModel != null ? typePickerModel.getSelectedType() : null;
            // Slot 0 holds the type picker's selected type. An empty description puts the same
            // star on the type field.
            updateLiveDataRegistration(0, typePickerModelSelectedVehicleType);
            LicenseVehicleTypesRes typePickerModelSelectedVehicleTypeGetValue = typePickerModelSelectedVehicleType != null ? (LicenseVehicleTypesRes) typePickerModelSelectedVehicleType.getValue() : null;
            description = typePickerModelSelectedVehicleTypeGetValue != null ? typePickerModelSelectedVehicleTypeGetValue.getDescription() : null;
            boolean descriptionIsEmpty = TextUtils.isEmpty(description);
            if (typePickerFlags != 0L) {
                dirtyFlags |= descriptionIsEmpty ? 16384L : 8192L;
            }
            if (descriptionIsEmpty) {
                descriptionDrawable = ContextCompat.getDrawable(this.vehicleTilVehicleTypeEt.getContext(), R.drawable.ic_star);
            } else {
                descriptionDrawable = null;
            }
        } else {
            description = null;
            descriptionDrawable = null;
        }
        long renewalFlags = dirtyFlags & 0x182L;
        String vehicleNumber;
        String expirationDateText;
        int errorText;
        boolean isRegistered;
        boolean isDirectReg;
        String minTareText;
        String maxTareText;
        Drawable expirationDrawable;
        boolean formComplete;
        boolean tareErrorEnabled;
        Drawable vehicleNumberDrawable;
        LicRenVehicleVM renewalModelVehicleGetValue;
        if (renewalFlags != 0L) {
            androidx.lifecycle.LiveData renewalModelVehicle = renewalModel != null ? renewalModel.getVehicle() : null;
            updateLiveDataRegistration(1, renewalModelVehicle);
            renewalModelVehicleGetValue = renewalModelVehicle != null ? (LicRenVehicleVM) renewalModelVehicle.getValue() : null;
            LocalDateTime licenseExpirationDate;
            LicenseVehicleTypesRes vehicleType;
            if (renewalModelVehicleGetValue != null) {
                vehicleNumber = renewalModelVehicleGetValue.getTare();
                // The button is enabled only when all five checks pass. Example: vehicle and type
                // chosen, tare "1200" and an error id of -1, but no expiration date, gives false.
                formComplete = renewalModelVehicleGetValue.getSelectedVehicle() != null && vehicleNumber.length() > 0
                        && renewalModelVehicleGetValue.getTareErrorRes() == -1
                        && renewalModelVehicleGetValue.getVehicleType() != null
                        && renewalModelVehicleGetValue.getExpirationDate() != null;
                licenseExpirationDate = renewalModelVehicleGetValue.getExpirationDate();
                if (licenseExpirationDate != null) {
                    DateTimeFormatter formatter = DateConstants.DATE_dd_MM_yyyy_slashed_FORMATTER;
                    expirationDateText = formatter.format(licenseExpirationDate);
                } else {
                    // A missing date gives an empty string, not null, when a vehicle value exists.
                    expirationDateText = "";
                }
                errorText = renewalModelVehicleGetValue.getTareErrorRes();
                isRegistered = renewalModelVehicleGetValue.getTerms();
                isDirectReg = renewalModelVehicleGetValue.getCanShowErrors();
                vehicleType = renewalModelVehicleGetValue.getVehicleType();
            } else {
                isRegistered = false;
                isDirectReg = false;
                formComplete = false;
                licenseExpirationDate = null;
                vehicleNumber = null;
                expirationDateText = null;
                vehicleType = null;
                errorText = 0;
            }
            boolean vehicleNumberIsEmpty = TextUtils.isEmpty(vehicleNumber);
            boolean licenseExpirationDateMissing = licenseExpirationDate == null;
            // An error id of -1 means no tare error: it both satisfies formComplete and turns the
            // layout error off. With no vehicle value, errorText is 0, so the error flag comes out
            // true.
            tareErrorEnabled = errorText != -1;
            if (renewalFlags != 0L) {
                dirtyFlags |= licenseExpirationDateMissing ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                // Bit 0x400 is set only when canShowErrors is true. It selects the date-dependent
                // tint computed below.
                dirtyFlags |= isDirectReg ? 0x400L : 0x200L;
            }
            int vehicleTypeMax;
            int vehicleTypeMin;
            // Without a vehicle type both limits are 0, so setTareError receives "0" and "0".
            if (vehicleType != null) {
                vehicleTypeMax = vehicleType.getMaxTare();
                vehicleTypeMin = vehicleType.getMinTare();
            } else {
                vehicleTypeMin = 0;
                vehicleTypeMax = 0;
            }
            expirationDrawable = licenseExpirationDateMissing ? ContextCompat.getDrawable(this.plateNumberEt.getContext(), R.drawable.ic_star) : null;
            maxTareText = String.valueOf(vehicleTypeMax);
            minTareText = String.valueOf(vehicleTypeMin);
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= vehicleNumberIsEmpty ? 4096L : 2048L;
            }
            vehicleNumberDrawable = vehicleNumberIsEmpty ? ContextCompat.getDrawable(this.tvTitle.getContext(), R.drawable.ic_star) : null;
        } else {
            isRegistered = false;
            minTareText = null;
            maxTareText = null;
            formComplete = false;
            vehicleNumber = null;
            expirationDateText = null;
            errorText = 0;
            renewalModelVehicleGetValue = null;
            vehicleNumberDrawable = null;
            expirationDrawable = null;
            tareErrorEnabled = false;
            isDirectReg = false;
        }
        // With canShowErrors true, the date field is tinted black when the vehicle has an
        // expiration date and dark red when it does not. Example: canShowErrors true and a null
        // date give dark_red.
        long directRegFlags = dirtyFlags & 0x400L;
        int vehicleLicenseBackgroundTint;
        if (directRegFlags != 0L) {
            boolean hasVehicle = renewalModelVehicleGetValue != null && renewalModelVehicleGetValue.getExpirationDate() != null;
            if (directRegFlags != 0L) {
                dirtyFlags |= hasVehicle ? 262144L : 131072L;
            }
            vehicleLicenseBackgroundTint = ViewDataBinding.getColorFromResource(this.plateNumberEt2, hasVehicle ? R.color.black : R.color.dark_red);
        } else {
            vehicleLicenseBackgroundTint = 0;
        }
        // When the form section is dirty and canShowErrors is false, the tint is forced to black.
        // When the section is not dirty the tint becomes 0, but it is never applied, because the
        // tint setter sits inside the same bindFlags check.
        long bindFlags = dirtyFlags & 0x182L;
        if (bindFlags != 0L) {
            if (!isDirectReg) {
                vehicleLicenseBackgroundTint = ViewDataBinding.getColorFromResource(this.plateNumberEt2, R.color.black);
            }
        } else {
            vehicleLicenseBackgroundTint = 0;
        }
        if (bindFlags != 0L) {
            this.button.setEnabled(formComplete);
            BindingAdapters.setChecked(this.checkbox, isRegistered);
            AppCompatTextView expirationLabel = this.plateNumberEt;
            ViewBindingsKt.setDrawablesStartEnd(expirationLabel, expirationDrawable, ViewDataBinding.getColorFromResource(expirationLabel, R.color.dark_red), null, null, null);
            BindingAdapters.setText(this.plateNumberEt2, expirationDateText);
            BindingAdapters.setText(this.tvTitle, vehicleNumber);
            TextInputEditText vehicleNumberText = this.tvTitle;
            ViewBindingsKt.setupFocusBehavior(vehicleNumberText, vehicleNumberDrawable, ViewDataBinding.getColorFromResource(vehicleNumberText, R.color.dark_red), null, null, null);
            this.licrenVehicleTilVehicle.setErrorEnabled(tareErrorEnabled);
            ViewBindingsKt.setTareError(this.licrenVehicleTilVehicle, errorText, minTareText, maxTareText);
            // setBackgroundTintList on View exists only from API 21, so older devices keep their
            // default tint.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.plateNumberEt2.setBackgroundTintList(ColorStateList.valueOf(vehicleLicenseBackgroundTint));
            }
        }
        // Bit 256 is set only by invalidateAll. So listeners, text-selection settings and the
        // lowercasing run on the first bind and after each full invalidation, not on ordinary data
        // changes.
        if ((0x100L & dirtyFlags) != 0L) {
            ViewBindingsKt.setDebouncedClickListener(this.button, this.mOnClickListener6);
            this.checkbox.setOnCheckedChangeListener(this.mOnTextChangedListener);
            ViewBindingsKt.setDebouncedClickListener(this.plateNumberEt2, this.mOnClickListener2);
            BindingAdapters.setErrorCallback(this.tvTitle, this.mOnClickListener5, null);
            TextInputEditText registrationText = this.vehicleTilVehicleEt;
            Boolean enabled = Boolean.TRUE;
            ViewBindingsKt.disableTextSelection(registrationText, enabled);
            ViewBindingsKt.setDebouncedClickListener(this.vehicleTilVehicleEt, this.mOnClickListener1);
            ViewBindingsKt.disableTextSelection(this.vehicleTilVehicleTypeEt, enabled);
            ViewBindingsKt.setDebouncedClickListener(this.vehicleTilVehicleTypeEt, this.mOnClickListener3);
            ViewBindingsKt.setDebouncedClickListener(this.isValid, this.mOnClickListener4);
            AppCompatTextView view = this.licrenVehicleInvalidTv;
            // The comparison is of TRUE with itself and always passes. The label's current text is
            // lowercased with Locale.ROOT so the result does not depend on the device language.
            if (Intrinsics.areEqual(enabled, enabled)) {
                String lowerCase = view.getText().toString().toLowerCase(Locale.ROOT);
                view.setText(lowerCase);
            }
        }
        if ((0x10cL & dirtyFlags) != 0L) {
            // Passes the star or null, dark red, black and the right-arrow drawable to
            // setupFocusBehavior. The type field below gets the same arguments built from its own
            // context.
            BindingAdapters.setText(this.vehicleTilVehicleEt, registration);
            TextInputEditText registrationText = this.vehicleTilVehicleEt;
            ViewBindingsKt.setupFocusBehavior(registrationText, registrationDrawable, ViewDataBinding.getColorFromResource(registrationText, R.color.dark_red),
                    ViewDataBinding.getColorFromResource(this.vehicleTilVehicleEt, R.color.black), ContextCompat.getDrawable(this.vehicleTilVehicleEt.getContext(), R.drawable.ic_arow_right),
                    null);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            BindingAdapters.setText(this.vehicleTilVehicleTypeEt, description);
            TextInputEditText vehicleTypeText = this.vehicleTilVehicleTypeEt;
            ViewBindingsKt.setupFocusBehavior(vehicleTypeText, descriptionDrawable, ViewDataBinding.getColorFromResource(vehicleTypeText, R.color.dark_red),
                    ViewDataBinding.getColorFromResource(this.vehicleTilVehicleTypeEt, R.color.black), ContextCompat.getDrawable(this.vehicleTilVehicleTypeEt.getContext(), R.drawable.ic_arow_right),
                    null);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        RenewalActions actions;
        switch (sourceId) {
            case 1:
                actions = this.mFragmentHandler;
                if (actions != null) {
                    LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) actions;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The event is logged before the permission check, so it is recorded
                        // whether the scanner or the permission prompt follows. A null context
                        // skips both.
                        AnalyticsTracker.logEvent(context, "scanBarcode", "clicked", null);
                        // A result other than 0, which is PERMISSION_GRANTED, launches the camera
                        // permission request through the fragment's launcher. Only when the
                        // permission is already granted is the scanner dialog shown.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
                            String[] permissions = {"android.permission.CAMERA"};
                            fragment.getCameraPermissionLauncher().launch(permissions);
                        } else {
                            BaseDialogFragment scannerDialog = fragment.getScannerDialog();
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            scannerDialog.show(parentFragmentManager, fragment.getScannerDialogTag());
                        }
                    }
                }
                return;
            case 2:
                actions = this.mFragmentHandler;
                if (actions != null) {
                    LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) actions;
                    // The picker model's search query is set to null before navigating to the
                    // vehicle picker.
                    VeldeRexSelectionKt.setSearchQuery(fragment.getVeldeRexViewModel(), null);
                    NavHostFragment.findNavController(fragment).navigate(new ActionOpenLanleNiaVeldeRexFragment());
                }
                return;
            case 3:
                actions = this.mFragmentHandler;
                if (actions != null) {
                    LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) actions;
                    // reset() runs on the type picker model before navigating to the type picker.
                    fragment.getVehicleTypePickerViewModel().reset();
                    NavHostFragment.findNavController(fragment).navigate(new ActionOpenLanleNiaVehicleTypePickerFragment());
                }
                return;
            case 5:
                actions = this.mFragmentHandler;
                if (actions != null) {
                    LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) actions;
                    MaterialDatePicker datePicker = fragment.getExpiryDatePicker();
                    // A null picker means no dialog is shown.
                    // The picker reports the picked date through the listener the fragment gave it;
                    // a picker already on screen is not shown twice.
                    if (datePicker != null && !datePicker.isAdded()) {
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        datePicker.show(parentFragmentManager, fragment.getDatePickerTag());
                    }
                }
                return;
            case 7:
                actions = this.mFragmentHandler;
                if (actions != null) {
                    LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) actions;
                    // Submission is handed to the renewal model with the fragment's shared model
                    // and false; this method does not wait for any result.
                    fragment.getRenewalViewModel().submit(fragment.getSharedViewModel(), false);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(int errorId, CharSequence errorMessage) {
        LicensesRenewalVehicleViewModel viewModel = this.mRenewalViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            kotlinx.coroutines.flow.MutableSharedFlow vehicleNumberInput = viewModel.getVehicleNumberInput();
            if (vehicleNumberInput != null) {
                String.valueOf(errorMessage);
                vehicleNumberInput.tryEmit(String.valueOf(errorMessage));
            }
        }
    }

    @Override
    public final void onItemChecked(int itemId, boolean isChecked) {
        LicensesRenewalVehicleViewModel viewModel = this.mRenewalViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            androidx.lifecycle.MutableLiveData mutableVehicle = viewModel.getSavedVehicle();
            LicRenVehicleVM vehicle = (LicRenVehicleVM) mutableVehicle.getValue();
            // Mask 47 keeps every other property and only replaces isRegistered
            mutableVehicle.postValue(vehicle != null ? vehicle.copy(vehicle.getSelectedVehicle(), vehicle.getTare(), vehicle.getVehicleType(), vehicle.getExpirationDate(), isChecked, vehicle.getCanShowErrors()) : null);
        }
    }

    @Override
    public final boolean setVariable(Object value) {
        return false;
    }
}
