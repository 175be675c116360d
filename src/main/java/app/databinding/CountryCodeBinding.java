package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import ct.uicomponents.customview.CustomTextInputLayout;

/**
 * Phone number input with a country selector. It binds no variables and only maps views.
 */
public final class CountryCodeBinding extends CustomTextInputBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 8 are mapped. Slot 0 is the root ConstraintLayout.
        viewIdMap.put(R.ViewId.iv_country, 1);
        viewIdMap.put(R.ViewId.flag_line, 2);
        viewIdMap.put(R.ViewId.iv_arrow_down, 3);
        viewIdMap.put(R.ViewId.country_selection, 4);
        viewIdMap.put(R.ViewId.tv_country_code, 5);
        viewIdMap.put(R.ViewId.phone_number_layout, 6);
        viewIdMap.put(R.ViewId.et_phone_number, 7);
        viewIdMap.put(R.ViewId.tv_error_verification, 8);
    }

    public CountryCodeBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private CountryCodeBinding(View root, Object[] views) {
        // Order follows the superclass parameters, not the slot order: country_selection (slot 4)
        // comes first and et_phone_number (slot 7) second.
        super(null, root, (View) views[4],
                (TextInputEditText) views[7],
                (View) views[2],
                (AppCompatImageView) views[3],
                (AppCompatImageView) views[1],
                (CustomTextInputLayout) views[6],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[8]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewId.dataBinding, this);
        m();
    }

    private static Object[] bindings(View root) {
        // 9 slots: the root plus the eight mapped ids.
        return androidx.databinding.q_2.o(root, 9, null, viewIdMap);
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            // Nothing is bound from variables, so only the flags are cleared.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean p(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean z(Object updatedVariable) {
        // Reports success for any variable but keeps none.
        return true;
    }
}
