/*
 * Binds one Alerts record to the text views of an alert card. invalidateAll and the constructor
 * mark the binding dirty and request a rebind; executeBindings then takes and clears the dirty
 * bits under the object lock and writes the event time, the formatted message and the registration
 * into their views. The constructor maps the layout's views into slots through viewIdToIndex,
 * clears the tags on the views it binds, and registers itself on the root view before the first
 * invalidation. pendingFlags is the only state shared between these calls, and every access to it
 * is synchronized on this.
 */
package app.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.common.ValueFormatter;
import app.format.AlphaBindingAdapters;
import com.syleno.enduser.network.apimodel.Alerts;
import com.syleno.mantelematics.R;

public final class AlertItemBinding extends AlertDetailsBinding {

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long pendingFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask of 3 that executeBindings tests (2 & 3 = 2), so a full
            // invalidation always rewrites all three views.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Rejects every variable by returning false, so the bound data comes only from the
        // inherited alerts field read in executeBindings.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so an invalidation that arrives
            // while views are being written sets fresh bits for the next pass and is not lost.
            pendingFlags = AlertItemBinding.this.pendingFlags;
            AlertItemBinding.this.pendingFlags = 0;
        }
        Alerts dataAlerts = this.alerts;
        // Mask 3 covers bits 1 and 2; on the first pass -1 & 3 = 3, so the views are written.
        long dataAlertsRegistrationLong00000 = pendingFlags & 3L;
        String field$event_ts;
        String field$notification_msg;
        String field$registration;
        // When alerts is null, all three strings stay null and the views are set with null values,
        // which clears what an earlier record left.
        if (dataAlertsRegistrationLong00000 != 0 && dataAlerts != null) {
            field$event_ts = dataAlerts.getEvent_ts();
            field$notification_msg = dataAlerts.getNotification_msg();
            field$registration = dataAlerts.getRegistration();
        }
        else {
            field$event_ts = null;
            field$notification_msg = null;
            field$registration = null;
        }
        if (dataAlertsRegistrationLong00000 != 0) {
            AlphaBindingAdapters.setText(eventTime, field$event_ts);
            AppCompatTextView comNotificationText = notificationText;
            // formatted message with clickable links
            comNotificationText.setText(ValueFormatter.format(field$notification_msg));
            // Clickable plus LinkMovementMethod is what lets taps on links inside the formatted
            // message reach those links; setText alone only displays them.
            comNotificationText.setClickable(true);
            comNotificationText.setMovementMethod(LinkMovementMethod.getInstance());
            BindingAdapters.setText(registrationText, field$registration);
        }
    }
    public AlertItemBinding(View root) {
        // Twelve slots: slot 0 is the root CardView, and slots 4 to 11 come from viewIdToIndex.
        this(root, ViewDataBinding.mapBindings(root, 12, null, viewIdToIndex));
    }

    private AlertItemBinding(View root, Object[] bindings) {
        // Superclass arguments follow the constructor parameter order, not slot order; slots 0, 7,
        // 9 and 11 are not passed.
        super(null, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
        eventTime.setTag(null);
        notificationText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        registrationText.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets later lookups from the root
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Slots 1 to 3 have no entry here; those are the views whose tags the constructor clears after
     * mapping.
     */
    public static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.syleno.mantelematics.R.id.imgStatus,4);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.statusDesc,5);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.name_desc,6);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.llEntering,7);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.notificationStatus,8);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.lltime,9);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.enteringtime,10);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.llLeaving,11);
    }
}
