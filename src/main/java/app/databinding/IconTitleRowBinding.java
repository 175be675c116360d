/*
 * Binds a row layout of an icon and a title to IconTitleBinding. The public constructor maps the
 * views into a three-slot array. The private constructor casts them into the superclass, tags the
 * root, and calls invalidateAll(), which marks the binding dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.service.ServiceItem;
import com.syleno.mantelematics.R;

/**
 * Row with an icon and a title; it binds no data, so executeBindings() only clears the flags.
 */
public final class IconTitleRowBinding extends IconTitleBinding {
    /**
     * ivIcon and tvTitle take slots 1 and 2, and slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public IconTitleRowBinding(View root) {
        this(root, mapBindings(root, 3, null, viewIdMap));
    }

    private IconTitleRowBinding(View root, Object[] bindings) {
        // Slot 0 goes in as the layout between the icon and the title, matching the superclass
        // order.
        super(
                null,
                root,
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2]);

        rootLayout.setTag(null);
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
            // Uses bit 2 here. executeBindings() clears every bit either way, so only a nonzero
            // value matters to hasPendingBindings().
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // A non-null object that is not a ServiceItem throws ClassCastException here. Null passes
        // the cast, and the item is not kept.
        ServiceItem item = (ServiceItem) object;
        return true;
    }
}
