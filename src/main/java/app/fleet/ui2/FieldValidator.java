/*
 * Watches typed text in one of two modes chosen by kind. In kind 0, layout holds the full list of
 * SelectedVehicle rows and inputType holds the VehicleSearchDialog. Every text change rebuilds a
 * filtered list from that full list and hands it to the dialog's adapter. In every other kind,
 * layout is a TextInputLayout and inputType is a ContactFieldType, and after each edit the text is
 * checked and the layout's error is set or cleared. beforeTextChanged only null-checks in kind 0.
 */
package app.fleet.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.binding.holder.RelayClickHost;
import app.map.cluster.ContactFieldType;
import checks.Intrinsics;
import kotlin.text.StringsKt;
import text.search.NumberParser;

/**
 * Kind 0 filters the vehicle list of a search dialog by the typed text;
 * any other kind shows a validation error on a TextInputLayout
 * for the given ContactFieldType (email, phone, number).
 */
 public final class FieldValidator implements TextWatcher {

    /**
     * Selects the mode. Any value other than 0 means field validation, and onTextChanged does
     * nothing for those kinds.
     */
    public final int kind;

    public final Object layout;
     public final Object inputType;

    public FieldValidator(Object layout, int kind, Object inputType) {
        this.kind = kind;
        this.layout = layout;
        this.inputType = inputType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter("s", s);
                break;
            default:
                ;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter("s", s);
                // Filtering always starts from the full list, so deleting characters widens the
                // result again.
                ArrayList list = (ArrayList) this.layout;
                VehicleSearchDialog dialog = (VehicleSearchDialog) this.inputType;
                ArrayList arrayList = new ArrayList();
                for (Object next : list) {
                    SelectedVehicle selectedVehicle = (SelectedVehicle) next;
                    String registration = selectedVehicle.vehicle.getRegistration();
                    // A row is kept if its registration, client description or vehicle description
                    // contains the search box text, ignoring case. Later fields are checked only
                    // while no match has been found, and a null field counts as no match. Example:
                    // typing "ab" keeps a row with registration "XAB12". The text is read from the
                    // dialog's search field, not from s.
                    boolean noMatch = registration != null ? !StringsKt.contains(registration, String.valueOf(dialog.binding.searchEditText.getText()), true) : true;
                    if (noMatch) {
                        FleetList vehicle = selectedVehicle.vehicle;
                        String clientVehicleDescription = vehicle.getClientVehicleDescription();
                        if (clientVehicleDescription != null) {
                            noMatch = !StringsKt.contains(clientVehicleDescription, String.valueOf(dialog.binding.searchEditText.getText()), true);
                        } else {
                            noMatch = true;
                        }
                        if (noMatch) {
                            String vehicleDescription = vehicle.getVehicleDescription();
                            if (vehicleDescription != null) {
                                noMatch = !StringsKt.contains(vehicleDescription, String.valueOf(dialog.binding.searchEditText.getText()), true);
                            } else {
                                noMatch = true;
                            }
                        }
                    }
                    if (!noMatch) {
                        arrayList.add(next);
                    }
                }
                // mAdapter must be set before typing starts; if it is null, an
                // uninitialized-property exception is thrown.
                RelayClickHost mAdapter = dialog.mAdapter;
                if (mAdapter != null) {
                    mAdapter.setList(arrayList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                break;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter("s", s);
                break;
            default:
                String errorMessage="";
                // The checks run in order and the first failing one sets the message: blank text,
                // then for NUMBER a non-numeric value, then a value below 1, then an email format
                // or phone pattern mismatch. Example: "abc" gives the generic error, "0" gives the
                // minimum-value message and "5" gives no error.
                if (s == null || StringsKt.isBlank(s)) {
                    errorMessage = ((TextInputLayout)layout).getContext().getString(R.string.field_cannot_be_empty);
                } else if (inputType==ContactFieldType.NUMBER && NumberParser.toLongOrNull(s.toString())==null){
                    errorMessage = ((TextInputLayout)layout).getContext().getString(R.string.Error);
                } else if (inputType == ContactFieldType.NUMBER &&Long.parseLong(s.toString())<1){
                    errorMessage = ((TextInputLayout)layout).getContext().getString(R.string.minimum_value_should_be_1);
                } else if (inputType==ContactFieldType.EMAIL && !(s.toString().length() > 0
                        && Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches())){
                    errorMessage = ((TextInputLayout)layout).getContext().getString(R.string.wrong_email_format);
                } else if (inputType==ContactFieldType.PHONE_NUMBER && !(Pattern.matches("^\\+(?:[0-9]\u25cf?){0,2}[0-9]$",
                        String.valueOf(((TextInputLayout)layout).getPrefixText()))
                        & Pattern.matches("^(?:[0-9]\u25cf?){6,11}[0-9]$", s.toString()))){
                    errorMessage = ((TextInputLayout)layout).getContext().getString(R.string.
                                    Please_enter_valid_phone_number);
                } else {
                    // An empty message disables the error, which clears any earlier one from the
                    // layout.
                    errorMessage="";
                }

                ((TextInputLayout)layout).setErrorEnabled(errorMessage.length() > 0);
                ((TextInputLayout)layout).setError(errorMessage);
                break;
        }
    }
}
