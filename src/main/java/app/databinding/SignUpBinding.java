/*
 * Binds the sign-up form. It maps 28 child views by id, hands nineteen of them to
 * RegistrationBinding, clears the form layout's tag and tags the root with this binding. The
 * public constructor maps the views once and passes the array to the private constructor. No data
 * is bound, so the flag methods only record that invalidateAll() asked for a pass, which
 * executeBindings() then clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpBinding extends RegistrationBinding {

    /**
     * A slot number changed here has to be changed at the matching index in the constructor, or
     * the wrong view is cast. Slot 0 stays reserved for the root form layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.scroll_container, 2);
        viewIdMap.put(R.id.signup_title, 3);
        viewIdMap.put(R.id.signup_desc, 4);
        viewIdMap.put(R.id.tab_layout, 5);
        viewIdMap.put(R.id.admin_login, 6);
        viewIdMap.put(R.id.subuser_login, 7);
        viewIdMap.put(R.id.name_layout, 8);
        viewIdMap.put(R.id.et_name, 9);
        viewIdMap.put(R.id.company_name_layout, 10);
        viewIdMap.put(R.id.et_company_name, 11);
        viewIdMap.put(R.id.email_layout, 12);
        viewIdMap.put(R.id.et_email, 13);
        viewIdMap.put(R.id.country_layout, 14);
        viewIdMap.put(R.id.et_country, 15);
        viewIdMap.put(R.id.phone_number, 16);
        viewIdMap.put(R.id.vehicle_number_layout, 17);
        viewIdMap.put(R.id.et_vehicle_number, 18);
        viewIdMap.put(R.id.own_car_label, 19);
        viewIdMap.put(R.id.radio_own_car_toggle, 20);
        viewIdMap.put(R.id.own_car_yes, 21);
        viewIdMap.put(R.id.own_car_no, 22);
        viewIdMap.put(R.id.know_syleno_layout, 23);
        viewIdMap.put(R.id.et_know_syleno, 24);
        viewIdMap.put(R.id.others_layout, 25);
        viewIdMap.put(R.id.et_other, 26);
        viewIdMap.put(R.id.btn_sign_up, 27);
        viewIdMap.put(R.id.own_car_group, 28);
    }

    public SignUpBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private SignUpBinding(View root, Object[] views) {
        // Arguments follow RegistrationBinding's parameter order, for example slot 27 (the sign-up
        // button) first and slot 17 (the vehicle number layout) last. Slots 2, 3, 4, 6, 7, 14, 19,
        // 21, 22 and 23 are mapped but not passed.
        super(null, root, (AppCompatButton) views[27],
                (TextInputLayout) views[10],
                (TextInputLayout) views[12],
                (TextInputEditText) views[11],
                (TextInputEditText) views[15],
                (TextInputEditText) views[13],
                (TextInputEditText) views[24],
                (TextInputEditText) views[9],
                (TextInputEditText) views[26],
                (TextInputEditText) views[18],
                (TextInputLayout) views[8],
                (TextInputLayout) views[25],
                (Group) views[28],
                (PhoneNumberSelector) views[16],
                (RadioGroup) views[20],
                (ConstraintLayout) views[0],
                (TabLayout) views[5],
                (Toolbar) views[1],
                (TextInputLayout) views[17]);
        formLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // The array has 29 slots: the 28 ids above plus the root in slot 0.
        return androidx.databinding.ViewDataBinding.mapBindings(root, 29, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pass as pending; executeBindings() clears the flags without
            // testing any bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object updatedVariable) {
        return true;
    }
}
