/*
 * Binds a note type row and keeps its radio button in step with a TripTypeStatusState presenter
 * set through setVariable(). Setting the presenter marks bit 0x1 and requests a rebind.
 * executeBindings() then copies isSelected to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tripstatus.TripTypeStatusState;
import app.widget.RadioButtonBindings;

import com.syleno.mantelematics.R;

/**
 * Binds one note type row: the radio button's checked state follows the presenter's isSelected.
 * Dirty bits: 0x1 presenter, 0x2 full refresh from invalidateAll().
 */
public final class NoteTypeBinding extends RadioItemBinding2 {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Only the label text view is mapped by id, to slot 2. Slot 0 is the row root and slot 1
        // is the radio button.
        sViewIds.put(R.id.tvNoteType, 2);
    }

    public NoteTypeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewIds));
    }

    private NoteTypeBinding(View view, Object[] bindings) {
        super(null, view, (RadioButton) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change can dirty this binding. isSelected is re-read
        // only when the presenter is set again or on a full refresh.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripTypeStatusState presenter = this.mPresenter;
        // Mask 3 covers the presenter bit and the full refresh. A null presenter gives selected
        // false, so the button is unchecked.
        long presenterDirty = dirtyFlags & 3L;
        boolean selected = presenterDirty != 0L && presenter != null ? presenter.isSelected : false;
        if(presenterDirty != 0L) {
            RadioButtonBindings.setChecked(this.radioButton, selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(Object object) {
        // The cast throws ClassCastException for any object that is not a TripTypeStatusState,
        // before the presenter or the dirty bits change. null is accepted and leaves the button
        // unchecked on the next pass.
        this.mPresenter = (TripTypeStatusState) object;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
        return true;
    }
}
