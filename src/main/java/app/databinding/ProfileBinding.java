/*
 * Binds the profile layout to a LoginModel. setLoginModel() stores the model, sets bit 1 and
 * schedules a pass. executeBindings() then writes the model's out_e_mail text into the username
 * view whenever bit 1 or the refresh bit is set. Flags are read and cleared under the object's
 * lock, so a model set during a pass schedules another pass rather than being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;

import com.syleno.enduser.network.apimodel.login.LoginModel;
import com.syleno.mantelematics.R;

/**
 * Binding for the profile layout; shows the e-mail of the login model.
 */
public final class ProfileBinding extends LoginBinding3 {

    /**
     * Maps ids to slots 2 to 7. The root at slot 0 and the username view at slot 1 are not in this
     * map.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icProfile, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.phoneNumber, 4);
        sViewsWithIds.put(R.id.line3, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.changePassword, 7);
    }

    public ProfileBinding(View root) {
        // Uses eight slots, from the root at 0 to the change password row at 7.
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private ProfileBinding(View root, Object[] bindings) {
        // Slots 7, 1 and 4 go to the superclass in its parameter order: the change password row,
        // the username view and the phone number view.
        super(null, root, (LinearLayoutCompat) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.usernameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass. executeBindings() tests 0x3, so either this bit or the model bit 1
            // rewrites the text.
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean setVariable(Object variable) {
        // Returns false, so the model is not set through this path; setLoginModel() sets it
        // instead.
        return false;
    }

    @Override
    public final void setLoginModel(LoginModel loginModel) {
        // The field is written before the flag is set, so the next pass reads the new model.
        this.loginModel = loginModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 12, then schedules a pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and the read that follows use the same model.
        LoginModel loginModel = this.loginModel;

        java.lang.String outEMailAndroidDatabindingAppModelLoginLoginModelLoginModelGetOut_e_MailString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no model the text stays null, and null is passed to setText.
            if (loginModel != null) {
                // read loginModel.out_e_mail
                outEMailAndroidDatabindingAppModelLoginLoginModelLoginModelGetOut_e_MailString = loginModel.getOut_e_mail();
            }
        }
        // Example: after setLoginModel(m) from a cleared state the flags are 1, and 1 & 0x3 is 1,
        // so the username view gets m.getOut_e_mail().
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.usernameView, outEMailAndroidDatabindingAppModelLoginLoginModelLoginModelGetOut_e_MailString);
        }
    }
}
