/*
 * Binds the licence application form by hand, in both directions. Values flow in through
 * executeBindings, which observes five string LiveData for the picked fields and the contact
 * field, plus one Boolean for the submit button. Values flow out through listeners set once in the
 * constructor: text watchers push typed text into the view model's PublishSubjects, the check box
 * calls setTermsAccepted, and the taps go to the two action objects. Each listener reads its field
 * when the event fires, so the view model and actions can be set or swapped after construction.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.syleno.mantelematics.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import actions.LicenceActions;
import com.google.android.material.button.MaterialButton;
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicenceViewModel;
import io.reactivex.subjects.PublishSubject;
import java.util.function.Function;

/**
 * Binding of layout/fragment_licence (the legacy licence form): its views by id and the variables the screen
 * sets. The picked fields, the contact number and the submit button's state follow the view model's LiveData
 * (slots 0 to 5); typed fields go to the view model's subjects, the check box to setTermsAccepted, and the
 * taps to the actions.
 */
public class FragmentLicenceBinding extends ViewDataBinding {
    public final AppCompatEditText registrationField;
    public final AppCompatEditText brandModelField;
    public final AppCompatEditText yearField;
    public final AppCompatEditText mmCodeField;
    public final AppCompatEditText vinField;
    public final AppCompatEditText expiryField;
    public final AppCompatEditText deliveryAddressField;
    public final AppCompatEditText contactNumberField;
    public final CheckBox termsCheckbox;
    public final AppCompatTextView licenceTvTerms;
    public final MaterialButton submitButton;
    /**
     * Receives only the registration and brand-model taps; the date pickers and submit go to
     * mActions.
     */
    protected LicenceActions mClickAction;
    protected LicenceViewModel mViewModel;
    protected LicenceActions mActions;
    private boolean mDirty = true;

    public FragmentLicenceBinding(View root) {
        // 6 matches slots 0 to 5 registered in executeBindings.
        super(6, root, null);
        this.registrationField = root.findViewById(R.id.registration_field);
        this.brandModelField = root.findViewById(R.id.licence_brand_model_field);
        this.yearField = root.findViewById(R.id.licence_year_field);
        this.mmCodeField = root.findViewById(R.id.licence_mm_code_field);
        this.vinField = root.findViewById(R.id.licence_vin_field);
        this.expiryField = root.findViewById(R.id.licence_expiry_field);
        this.deliveryAddressField = root.findViewById(R.id.licence_delivery_address_field);
        this.contactNumberField = root.findViewById(R.id.licence_contact_number_field);
        this.termsCheckbox = root.findViewById(R.id.licence_terms_checkbox);
        this.licenceTvTerms = root.findViewById(R.id.licence_tv_terms);
        this.submitButton = root.findViewById(R.id.licence_submit_button);
        root.setTag(R.id.dataBinding, this);
        // The taps read the actions at each click.
        registrationField.setOnClickListener(v -> {
            // Each tap passes a fixed key naming the selection list to open.
            if (mClickAction != null) mClickAction.openSelectionScreen("VEHICLE_LIST");
        });
        brandModelField.setOnClickListener(v -> {
            if (mClickAction != null) mClickAction.openSelectionScreen("BRAND_MODEL");
        });
        yearField.setOnClickListener(v -> {
            // As wired here, the year field opens showExpiryDatePicker and the expiry field opens
            // showDatePicker.
            if (mActions != null) mActions.showExpiryDatePicker(v);
        });
        expiryField.setOnClickListener(v -> {
            if (mActions != null) mActions.showDatePicker(v);
        });
        submitButton.setOnClickListener(v -> {
            if (mActions != null) mActions.onSubmit();
        });
        termsCheckbox.setOnCheckedChangeListener((v, checked) -> {
            // Fires for user taps and for programmatic setChecked alike. executeBindings never
            // sets the box from the view model, so the view model learns its state only through
            // this listener.
            if (mViewModel != null) mViewModel.setTermsAccepted(checked);
        });
        // Only these four fields send typed text. contactNumberField is also shown from LiveData
        // in executeBindings, which is why show skips text that is already equal.
        typedInto(mmCodeField, LicenceViewModel::getMmCodeSubject);
        typedInto(vinField, LicenceViewModel::getVinSubject);
        typedInto(deliveryAddressField, LicenceViewModel::getDeliveryAddressSubject);
        typedInto(contactNumberField, LicenceViewModel::getContactNumberSubject);
    }

    /** Each change of the field's text goes to the view model's subject of that field. */
    private void typedInto(TextView field, Function<LicenceViewModel, PublishSubject<String>> subjectOf) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read at each change, so text typed before a view model is set is dropped, not
                // queued.
                LicenceViewModel viewModel = mViewModel;
                if (viewModel == null) {
                    return;
                }
                // Each change emits the whole current text, not the edit; typing "AB" emits "A"
                // and then "AB".
                subjectOf.apply(viewModel).onNext(s.toString());
            }
        });
    }

    public LicenceActions getClickAction() {
        return mClickAction;
    }

    public void setClickAction(LicenceActions clickAction) {
        this.mClickAction = clickAction;
    }

    public LicenceViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LicenceViewModel viewModel) {
        this.mViewModel = viewModel;
        // The view model's LiveData are registered in their slots only when a bind runs, so this
        // requests one. The action setters need none, since the taps read the actions live.
        invalidateAll();
    }

    public LicenceActions getActions() {
        return mActions;
    }

    public void setActions(LicenceActions actions) {
        this.mActions = actions;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    /** Observes [liveData] in [slot] and shows its value; a field that already shows it is left alone (its cursor stays). */
    private void show(int slot, LiveData<String> liveData, TextView field) {
        updateLiveDataRegistration(slot, liveData);
        String value = liveData != null ? liveData.getValue() : null;
        // Null is compared as empty text. Without the check, an echo of the typed contact number
        // would call setText, which fires the field's watcher and emits the same text again.
        if (!TextUtils.equals(value == null ? "" : value, field.getText())) {
            // setText(null) shows empty text.
            field.setText(value);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a LiveData change during the bind marks the binding dirty again.
            mDirty = false;
        }
        LicenceViewModel viewModel = mViewModel;
        show(0, viewModel != null ? viewModel.getRegistrationLive() : null, registrationField);
        show(1, viewModel != null ? viewModel.getBrandModelLive() : null, brandModelField);
        show(2, viewModel != null ? viewModel.getYearLive() : null, yearField);
        show(3, viewModel != null ? viewModel.getExpiryDateLive() : null, expiryField);
        show(4, viewModel != null ? viewModel.getContactNumberLive() : null, contactNumberField);
        LiveData<Boolean> valid = viewModel != null ? viewModel.getValidLive() : null;
        updateLiveDataRegistration(5, valid);
        // Enabled only when the value is exactly TRUE; a missing view model, a null LiveData or a
        // null value leaves submit disabled.
        submitButton.setEnabled(valid != null && Boolean.TRUE.equals(valid.getValue()));
    }
}
