/*
 * Binds a phone-number entry layout with a country picker. It maps eight child views by id, hands
 * them to CustomTextInputBinding and tags the root with this binding. The public constructor calls
 * bindings() first and passes the array to the private one, so the view lookup runs once per
 * instance. No data reaches the views, and the flag methods only track whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import ct.uicomponents.customview.CustomTextInputLayout;

public final class CountryCodeBinding extends CustomTextInputBinding {

    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 is left for the
     * root, which the constructor casts as a ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_country, 1);
        viewIdMap.put(R.id.flag_line, 2);
        viewIdMap.put(R.id.iv_arrow_down, 3);
        viewIdMap.put(R.id.country_selection, 4);
        viewIdMap.put(R.id.tv_country_code, 5);
        viewIdMap.put(R.id.phone_number_layout, 6);
        viewIdMap.put(R.id.et_phone_number, 7);
        viewIdMap.put(R.id.tv_error_verification, 8);
    }

    public CountryCodeBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private CountryCodeBinding(View root, Object[] views) {
        // The parent takes the views in its own parameter order, not slot order. For example, slot
        // 4 (country_selection) comes right after the root and slot 7 (the phone field) next.
        super(null, root, (View) views[4],
                (TextInputEditText) views[7],
                (View) views[2],
                (AppCompatImageView) views[3],
                (AppCompatImageView) views[1],
                (CustomTextInputLayout) views[6],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[8]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // The array has 9 slots: the eight ids in viewIdMap plus the root in slot 0.
        return androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
