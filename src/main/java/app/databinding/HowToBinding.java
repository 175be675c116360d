/*
 * Maps a how-to screen with a toolbar and two NavigationalRow entries onto NavigationRowsBinding.
 * The public constructor collects the views into a four-slot array by id. The private constructor
 * casts them and passes them up, tags the root, and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

import ct.uicomponents.NavigationalRow;

/**
 * Binding for a toolbar and two navigation rows; it binds no data, so executeBindings() only clears the flags.
 */
public final class HowToBinding extends NavigationRowsBinding {
    /**
     * Ids fill slots 1 to 3, and slot 0 is the root ConstraintLayout, hence the array size of 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.how_to_toolbar, 1);
        viewIdMap.put(R.id.how_to_logbook_btn, 2);
        viewIdMap.put(R.id.how_to_login_btn, 3);
    }

    public HowToBinding(View root) {
        this(root, mapBindings(root, 4, null, viewIdMap));
    }

    private HowToBinding(View root, Object[] bindings) {
        // The superclass takes the logbook row (2) before the login row (3), followed by the
        // toolbar and the root layout.
        super(
                null,
                root,
                (NavigationalRow) bindings[2],
                (NavigationalRow) bindings[3],
                (Toolbar) bindings[1],
                (ConstraintLayout) bindings[0]);

        // Clears the root layout's tag after mapBindings has used it.
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // Any variable is ignored and true is returned.
        return true;
    }
}
