/*
 * Binds one radio-list row to a CymeVikVm. setVariable() stores the view model and sets dirty bit
 * 0x1, invalidateAll() sets 0x2, and executeBindings() takes and clears the flags under the lock.
 * When either bit is set, executeBindings() reads the selected state and the vehicle's brand,
 * model and year, joins them with spaces into the title, and checks the radio button to match. A
 * null view model or vehicle binds as an unselected row, and the title is built from null parts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.async.LayoutHelpers;
import app.cymevik.CymeVikVm;

public final class CymeVikItemBinding extends RadioItemBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll() narrows it; bit 0x1 marks a new view model
     * and 0x2 a full rebind, both inside the 0x3 mask in executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        // Only slot 3 is mapped by id; the title and radio button read from slots 1 and 2 are not
        // listed here.
        viewIds.put(R.id.item_dealership_model_main_content, 3);
    }

    public CymeVikItemBinding(View rootView) {
        // Four slots: the root at 0, the title at 1, the radio button at 2 and the main content at
        // 3.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 4,
                null,
                viewIds));
    }

    private CymeVikItemBinding(View rootView, Object[] bindings) {
        super(null, rootView,
                (AppCompatTextView) bindings[1],
                (RadioButton) bindings[2]);
        // The title repeats the slot already passed to the parent; mainContent is only cast, so a
        // wrong view type for either still throws ClassCastException here.
        AppCompatTextView title = (AppCompatTextView) bindings[1];
        ConstraintLayout mainContent = (ConstraintLayout) bindings[3];
        this.mTitle.setTag(null);
        this.mRadioButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks the row dirty so the first pass in executeBindings() writes both the title and the radio button.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, dropping a pending 0x1; 0x2 alone still
            // passes the 0x3 mask, so the row is rebuilt from whichever view model is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A null variable is accepted and binds as an unselected row; any other type than
        // CymeVikVm throws ClassCastException.
        this.viewModel = (CymeVikVm) variable;
        synchronized (this) {
            // ORs in 0x1 so a pending full-rebind bit is kept.
            mDirtyFlags |= 1L;
        }
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change made during the bind
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        CymeVikVm viewModel = this.viewModel;
        boolean viewModelSelected = false;
        String viewModelCymeVikBrandViewModelCymeVikModel = null;
        // Example: after setVariable() on a new row the flags are 0x3 and both writes run; with
        // flags of 0 the row is left as it is.
        long changedFlags = dirtyFlags & 0x3L;

        if (changedFlags != 0) {
            boolean selected;
            DealershipVehicleRes viewModelCymeVik;
            if (viewModel != null) {
                // read viewModel.selected
                selected = viewModel.getSelected();
                // read viewModel.cymeVik
                viewModelCymeVik = viewModel.getCymeVik();
            } else {
                selected = false;
                viewModelCymeVik = null;
            }

            if (selected) {
                viewModelSelected = true;
            }

            String viewModelCymeVikYear;
            String viewModelCymeVikModel;
            if (viewModelCymeVik != null) {
                // read viewModel.cymeVik.brand
                viewModelCymeVikBrandViewModelCymeVikModel = viewModelCymeVik.getBrand();
                // read viewModel.cymeVik.year
                viewModelCymeVikYear = viewModelCymeVik.getYear();
                // read viewModel.cymeVik.model
                viewModelCymeVikModel = viewModelCymeVik.getModel();
            } else {
                viewModelCymeVikYear = null;
                viewModelCymeVikModel = null;
            }

            // brand + " " + model + " " + year
            viewModelCymeVikBrandViewModelCymeVikModel = LayoutHelpers.concat(
                    LayoutHelpers.concat(viewModelCymeVikBrandViewModelCymeVikModel + " ",
                            viewModelCymeVikModel) + " ",
                    viewModelCymeVikYear);
        }
        // The same mask guards both writes, so the title and the checked state are always set
        // together from the values computed above.
        if (changedFlags != 0) {
            BindingAdapters.setText(this.mTitle, viewModelCymeVikBrandViewModelCymeVikModel);
            BindingAdapters.setChecked(this.mRadioButton, viewModelSelected);
        }
    }
}
