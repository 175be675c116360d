/*
 * Wraps the emergency assistance layout without binding any data. The constructor fills a
 * nine-slot array by view id, passes three images and three texts to the parent binding, clears
 * the root scroll view's tag and registers itself on the root. executeBindings only clears the
 * dirty flag, since there are no variables or observed fields to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class EmergencyAssistanceBinding extends ThreeImageTextBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public EmergencyAssistanceBinding(final View root) {
        // The array has nine slots, and viewsWithIds maps ids to slots 1 to 8; for example,
        // R.id.imgAccident goes to slot 5, which becomes the parent's first image argument.
        this(null, root, ViewDataBinding.mapBindings(root, 9, null, EmergencyAssistanceBinding.viewsWithIds));
    }

    EmergencyAssistanceBinding(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8]);
        dirtyFlags = -1L;
        final AppCompatTextView msgPutYourFamily = (AppCompatTextView) bindings[2];
        final AppCompatTextView situation = (AppCompatTextView) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 1 and requests a rebind, so one pass stays pending until
        // executeBindings runs.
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
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final Object o) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // Returns false for every change, so no field change triggers a rebind.
        return false;
    }

    static {
        viewsWithIds = new SparseIntArray();
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.situation, 1);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.msgPutYourFamily, 2);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.imgMedicalAssistance, 3);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.textViewMedical, 4);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.imgAccident, 5);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.textViewAccident, 6);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.imgTow, 7);
        EmergencyAssistanceBinding.viewsWithIds.put(R.id.textViewTow, 8);
    }
}
