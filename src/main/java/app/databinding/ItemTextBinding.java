/*
 * Shows a string resource in a single text view, chosen by the resourceId variable. setResourceId
 * or setVariable stores the id, sets a dirty bit and requests a rebind. executeBindings() then
 * takes and clears the flags under the lock. If a relevant bit was set, it resolves the id through
 * the view's Resources and sets the text.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemTextBinding extends TextResourceBinding {
    /**
     * Starts with every bit set. invalidateAll() in the constructor replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ItemTextBinding(View root) {
        // No id map is passed, so both slots, the root layout and the text view, are filled from
        // the layout's binding tags.
        this(root, mapBindings(root, 2, null, null));
    }

    private ItemTextBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setResourceId(@Nullable Integer resourceId) {
        // The field is written before the flag is set, so executeBindings() reads the new id once it sees bit 1.
        this.resourceId = resourceId;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Integer id = resourceId;
        // Stays 0 when no relevant bit is set, which also skips the text update below.
        int safeId = 0;
        // Mask 3 covers bit 1 from setResourceId and bit 2 from invalidateAll(), so either one refreshes the
        // text.
        if ((flags & 3L) != 0L) {
            // safeUnbox turns a null id into 0.
            safeId = safeUnbox(id);
        }

        if ((flags & 3L) != 0L) {
            AppCompatTextView view = textView;
            // With id 0 the text is left unchanged. For example, if invalidateAll() runs before
            // any id is set, the flags are 2 and 2 & 3 = 2, but the null id unboxes to 0, so
            // nothing is written.
            if (safeId != 0) {
                ArrayList<Object> params = new ArrayList<>();
                String resolved;
                if (params.isEmpty()) {
                    // An id with no matching string resource makes getString throw
                    // Resources.NotFoundException.
                    resolved = view.getResources().getString(safeId);
                } else {
                    Resources resources = view.getResources();
                    Object[] args = params.toArray(new Object[0]);
                    resolved = resources.getString(safeId, Arrays.copyOf(args, args.length));
                }
                view.setText(resolved);
            }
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
        // Null passes the cast and clears the id, while a non-Integer throws ClassCastException.
        setResourceId((Integer) object);
        return true;
    }
}
