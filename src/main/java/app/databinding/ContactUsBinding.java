/*
 * Binds the contact layout across fifteen slots, where slot 1 holds the binding of the included
 * toolbar layout and the rest are plain views. Invalidating, checking for pending work, running a
 * pass and setting the lifecycle owner are each forwarded to that toolbar binding, so the two stay
 * in step. The layout has no expressions of its own, so a pass here only clears the flags and runs
 * the toolbar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding for the contact us layout.
 * <p>
 * Below the included toolbar it shows three rows: email, phone and address.
 * Each row has an icon, a vertical line and a text.
 */
public final class ContactUsBinding extends OptionsListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Declares that the root at slot 0 includes toolbar_layout, whose binding is placed in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_selected_branch_name, 2);
        sViewsWithIds.put(R.id.contact_us_email_wrapper, 3);
        sViewsWithIds.put(R.id.icon_email, 4);
        sViewsWithIds.put(R.id.vertical_line_email, 5);
        sViewsWithIds.put(R.id.ct_company_email, 6);
        sViewsWithIds.put(R.id.contact_us_phone_wrapper, 7);
        sViewsWithIds.put(R.id.icon_phone, 8);
        sViewsWithIds.put(R.id.vertical_line, 9);
        sViewsWithIds.put(R.id.ct_phone_number, 10);
        sViewsWithIds.put(R.id.contact_us_address_wrapper, 11);
        sViewsWithIds.put(R.id.icon_address, 12);
        sViewsWithIds.put(R.id.vertical_line_address, 13);
        sViewsWithIds.put(R.id.ct_address, 14);
    }

    public ContactUsBinding(View root) {
        // Passes the include table, so slot 1 gets the toolbar binding rather than a plain view.
        this(root, ViewDataBinding.mapBindings(root, 15, sIncludes, sViewsWithIds));
    }

    private ContactUsBinding(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // address, email and phone wrappers come from slots 11, 3 and 7.
        super(null, root, (RelativeLayout) bindings[11], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (LinearLayoutCompat) bindings[0], (ToolbarBinding) bindings[1], (AppCompatTextView) bindings[2]);
        this.container.setTag(null);
        if (this.headerBinding != null) {
            // Links the toolbar binding back to this one as its containing binding.
            this.headerBinding.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. Bit 1 is set only when the toolbar binding reports a
            // change.
            mDirtyFlags = 2;
        }
        // The toolbar binding is invalidated along with this one, so both rebind on the next pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only in the toolbar binding still counts as pending here.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; other ids are not handled.
                return onChangeHeaderBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(ToolbarBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A change with field id 0 on the toolbar binding sets bit 1 and returns true;
                    // any other field id returns false.
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending pass after this binding's flags are cleared.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
