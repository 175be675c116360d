/*
 * Binds the confirmation screen's title to the view model's message LiveData. A change to that
 * LiveData sets bit 0x1 and invalidateAll sets 0x4. Either bit makes executeBindings re-read the
 * message and write it into the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BindingAdapters;

import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel;
import com.syleno.mantelematics.R;

public final class SentSuccessBinding extends AbstractSentSuccessBinding {

    /**
     * Slots 2 and 3 of the four-slot array; the constructor reads only slots 0 and 1.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frag_sent_success_img, 2);
        viewIds.put(R.id.frag_sent_success_title, 3);
    }

    public SentSuccessBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private SentSuccessBinding(View view, Object[] objs) {
        super(null, view, (ConstraintLayout) objs[0], (AppCompatTextView) objs[1]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        SentSuccessViewModel vm = sentSuccessViewModel;
        String message = null;

        // 0x7 covers 0x1, 0x2 and 0x4. For example, the message LiveData posts a new string,
        // onFieldChange(0, 0, ...) sets 0x1, and this block re-reads that string and writes it to
        // the title.
        if ((dirty & 0x7L) != 0) {
            androidx.lifecycle.LiveData messageLiveData = null;
            if (vm != null) {
                messageLiveData = vm.message;
            }
            // Re-registering on each pass keeps field 0 bound to the current model's LiveData.
            // With no model, null drops the observer and the title is set to null.
            updateLiveDataRegistration(0, messageLiveData);
            if (messageLiveData != null) {
                message = (String) messageLiveData.getValue();
            }
        }

        if ((dirty & 0x7L) != 0) {
            BindingAdapters.setText(titleView, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int stateTag, Object observer) {
        switch (fieldId) {
            case 0: {
                androidx.lifecycle.LiveData state = ((androidx.lifecycle.LiveData) observer);
                if (stateTag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(Object variable) {
        // The model is set only through setViewModel; this generic setter accepts nothing.
        return false;
    }

}
