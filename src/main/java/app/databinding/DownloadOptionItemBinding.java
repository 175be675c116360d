/*
 * Binds a selectable download option row. setVariable() stores a DownLoadOptions and sets bit 0x1,
 * invalidateAll() sets 0x2, and executeBindings() clears the flags. When either bit is set,
 * executeBindings() writes the radio check state, the option name, and the text and separator
 * colours. A selected option gets black text and a black separator and any other option gray; a
 * null option binds as unselected with a null name.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.trips.DownLoadOptions;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;

public final class DownloadOptionItemBinding extends DownloadOptionBinding {

    /**
     * Starts at -1 so all bits read dirty until invalidateAll() narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public DownloadOptionItemBinding(View rootView) {
        // No id map is passed; slots 1 to 3 are read below as the text view, the radio button and
        // the separator.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 4,
                null,
                null));
    }

    private DownloadOptionItemBinding(View rootView, Object[] bindings) {
        super(null, rootView,
                (RadioButton) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mRadioButton.setTag(null);
        this.mTextView.setTag(null);
        this.mSeparator.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks the row dirty so the first pass sets the check state, the name and both colours.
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
            // Overwrites rather than ORing, so a pending 0x1 is dropped, but 0x2 still passes the
            // 0x3 mask and the current option is rebound.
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
        this.downloadOptions = (DownLoadOptions) variable;
        synchronized (this) {
            // ORs in 0x1 so a pending full rebind is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed in one locked step, so bits set during the bind wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        DownLoadOptions downloadOptions = this.downloadOptions;
        boolean downloadOptionsSelected = false;
        String downloadOptionsName = null;
        long changedFlags = dirtyFlags & 0x3L;
        int separatorColor;
        int textColor;
        if (changedFlags != 0) {
            if (downloadOptions != null) {
                // read downloadOptions.selected
                downloadOptionsSelected = downloadOptions.isSelected();
                // read downloadOptions.name
                downloadOptionsName = downloadOptions.getName();
            }
            if (changedFlags != 0) {
                if (downloadOptionsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            View separator = this.mSeparator;
            // selected options are drawn black, the others gray
            separatorColor = downloadOptionsSelected
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(separator, R.color.black)
                    : androidx.databinding.ViewDataBinding.getColorFromResource(separator, R.color.text_gray);
            textColor = downloadOptionsSelected
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, R.color.black)
                    : androidx.databinding.ViewDataBinding.getColorFromResource(mTextView, R.color.text_gray);
        } else {
            // These zeros never reach the views: the writes below use the same 0x3 mask and are
            // skipped when it is clear.
            separatorColor = 0;
            textColor = 0;
        }
        // Example: a selected option gets a checked button and black text and separator, and an
        // unselected one gets gray for both; flags of 0 skip all four writes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setChecked(this.mRadioButton, downloadOptionsSelected);
            BindingAdapters.setText(this.mTextView, downloadOptionsName);
            this.mTextView.setTextColor(textColor);
            // A new ColorDrawable replaces the separator's background on every pass.
            this.mSeparator.setBackground(new ColorDrawable(separatorColor));
        }
    }
}
