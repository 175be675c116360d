/*
 * Binds one province choice in a list. The label shows the province description, and the radio
 * button shows whether the item is selected. setVariable() stores the ProvinceItem and marks bit
 * 0x1, while invalidateAll() marks 0x2. When either bit is set, executeBindings() reads
 * model.province and model.selected and pushes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.fragments2.ProvinceItem;
import app.adapters.CompoundButtonBindings;

public final class LicenseProvinceItemBinding extends RadioOptionBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only the main content view has an id entry. The label (slot 1) and radio button (slot 2)
        // are cast by the constructor without one in this map.
        viewIdMap.put(R.id.item_vehicle_main_content, 3);
    }

    public LicenseProvinceItemBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private LicenseProvinceItemBinding(View root, Object[] views) {
        super(null, root, (AppCompatTextView) views[1],
                (RadioButton) views[2]);
        labelText.setTag(null);
        radioButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first pass. executeBindings() reacts to either 0x1 or 0x2.
            dirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LicenseProvincesRes provincePojo = null;
        java.lang.String vehicleLicenseProvinceTitleJavaLangString = null;
        boolean modelSelected = false;

        final ProvinceItem model = this.model;
        // A null model or a null province leaves the label text null. A null model also leaves the
        // radio unchecked, since modelSelected starts false.
        if ((dirtyFlags & (0x3L)) != 0) {
            if (model != null) {
                provincePojo = model.province;
            }
            if (provincePojo != null) {
                vehicleLicenseProvinceTitleJavaLangString = provincePojo.getDescription();
            }
            if (model != null) {
                modelSelected = model.selected;
            }
        }
        // The label and the radio are updated in the same pass, so a rebind after the item is
        // deselected also unchecks the button.
        if ((dirtyFlags & (0x3L)) != 0) {
            BindingAdapters.setText(this.labelText, vehicleLicenseProvinceTitleJavaLangString);
            CompoundButtonBindings.setChecked(this.radioButton, modelSelected);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The model is stored before the flag is set, so a pass triggered by this call reads the
        // new model.
        this.model = ((ProvinceItem) variable);
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

}
