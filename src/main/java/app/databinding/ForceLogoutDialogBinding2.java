/*
 * Binds the force-logout dialog layout: the message text follows a LiveData from the view model,
 * and the confirm button posts a logout result. The constructor maps the five layout views, tags
 * the root with this binding and calls invalidateAll(). Setters and LiveData callbacks raise bits
 * in mDirtyFlags and request a rebind. executeBindings() then takes and clears those bits and
 * updates only the views whose bits are set. A click goes through the dispatcher to onClick, which
 * reads the stored dialog's arguments to find the fragment result key.
 */
package app.databinding;

import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import kotlin.Pair;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.logout.DialogArguments;
import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialog;

public final class ForceLogoutDialogBinding2 extends ForceLogoutDialogBinding implements ClickHandler {
    /**
     * Maps ids of views without binding expressions to their slots in the mapped array; slots 1
     * and 2 are found through layout tags instead.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    public final ClickDispatcher clickListener;
    /**
     * Pending-work bitmask, read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    public ForceLogoutDialogBinding2(View view) {
        // Maps the layout's views into a five-slot array (slot 0 is the root), which the private
        // constructor unpacks.
        this(view, ViewDataBinding.mapBindings(view, 5, null, VIEW_ID_INDEX));
    }

    // Takes the views mapped once by the public constructor.
    private ForceLogoutDialogBinding2(View view, Object[] bindings) {
        super((Object) null, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        // Briefly marks every bit, then invalidateAll() below narrows the bits to 8.
        this.mDirtyFlags = -1;
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        view.setTag(R.id.dataBinding, this);
        // Wraps this binding as the click handler, so confirm-button clicks arrive in onClick.
        this.clickListener = new ClickDispatcher(1, 0, this);
        invalidateAll();
    }

    static {
        VIEW_ID_INDEX.put(R.id.dialog_force_logout_action_container, 3);
        // This countdown view is the third text view passed to the superclass.
        VIEW_ID_INDEX.put(R.id.dialog_force_logout_countdown, 4);
    }

    /**
     * Stores the dialog and raises bit 2. The message LiveData raises bit 1, and invalidateAll() raises bit 8.
     */
    @Override
    public final void setViewModel(DialogArguments dialogArguments) {
        this.dialogArguments = dialogArguments;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // Read once, so a concurrent setViewModel cannot change the dialog halfway through.
        DialogArguments dialogArguments = this.dialogArguments;
        if (dialogArguments != null) {
            Fragment forceLogoutDialog = (ForceLogoutDialog) dialogArguments;
            BaseBundle arguments = forceLogoutDialog.getArguments();
            if (arguments != null) {
                // The request key is whatever string the dialog was created with; with no
                // arguments or no key, the click does nothing.
                String string = arguments.getString("FORCE_LOGOUT_DIALOG");
                if (string != null) {
                    forceLogoutDialog.getParentFragmentManager().setFragmentResult(string, BundleKt.bundleOf(new Pair("RESULT", "LOGOUT_ACTION")));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        MutableLiveData messageData;
        synchronized (this) {
            // The flags are taken and cleared together, so any change during binding raises fresh
            // bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForceLogoutDialogViewModel forceLogoutDialogViewModel = this.viewModel;
        // Mask 13 holds bits 1, 4 and 8, so a message change or invalidateAll() refreshes the
        // text; bit 2 alone does not.
        long j2 = j & 13;
        String str = null;
        if (j2 != 0) {
            if (forceLogoutDialogViewModel != null) {
                messageData = forceLogoutDialogViewModel.initialMessage;
            } else {
                messageData = null;
            }
            // Observes the LiveData in local slot 0, or drops the observation when it is null, so
            // later value changes reach onFieldChange.
            updateLiveDataRegistration(0, messageData);
            if (messageData != null) {
                str = (String) messageData.getValue();
            }
        }
        if (j2 != 0) {
            // Gets null when there is no view model, no LiveData or no value yet.
            BindingAdapters.setText(this.messageText, str);
        }
        if ((j & 8) != 0) {
            // Bit 8 is set only by invalidateAll(), so the listener is attached once per full
            // rebind, including the first rebind after construction.
            this.confirmButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Slot 0 is the only observed field, the message LiveData.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelTitle((MutableLiveData) obj, i2);
    }

    @Override
    public final boolean setVariable(Object obj) {
        // No variable can be set through the generic path.
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData liveData, int i) {
        // Only a whole-value change (id 0) marks the message dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
