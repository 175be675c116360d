/*
 * Abstract binding that holds the eight views of an alert detail layout and a public, mutable
 * Alerts model. The constructor stores each view once and then points seven extra fields at six of
 * those same views, so two sets of names reach one set of widgets.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.network.apimodel.Alerts;

public abstract class AlertDetailsBinding extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final AppCompatTextView alertTitle;
    public final AppCompatTextView alertDescription;
    public final AppCompatImageView alertIcon;
    public final AppCompatTextView alertDate;
    public final AppCompatTextView alertTime;
    public final AppCompatTextView alertLocation;
    public final AppCompatTextView alertSpeed;
    public final AppCompatTextView alertStatus;
    /**
     * The constructor does not set this and the class has no setter for it, so it stays null until
     * a subclass or caller assigns it.
     */
    public Alerts alerts;
    /*
     * The same views under the names the row binding (AlertItemBinding) and the row
     * holder (alert.AlertViewHolder) use: item_alert_adapter's message (binding_2), registration
     * (binding_1), time (enteringtime), trigger text (statusDesc), notification status and vehicle
     * description (name_desc).
     */
    public final AppCompatTextView eventTime;
    public final AppCompatTextView notificationText;
    public final AppCompatTextView registrationText;
    public final AppCompatTextView alertMessage;
    public final AppCompatTextView statusDesc;
    public final AppCompatTextView notificationStatus;
    public final AppCompatTextView vehicleDescription;

    public AlertDetailsBinding(Object object, View view, AppCompatTextView alertTitle,
            AppCompatTextView alertDescription, AppCompatImageView alertIcon,
            AppCompatTextView alertDate, AppCompatTextView alertTime,
            AppCompatTextView alertLocation, AppCompatTextView alertSpeed,
            AppCompatTextView alertStatus) {
        super(0, view, object);
        this.alertTitle = alertTitle;
        this.alertDescription = alertDescription;
        this.alertIcon = alertIcon;
        this.alertDate = alertDate;
        this.alertTime = alertTime;
        this.alertLocation = alertLocation;
        this.alertSpeed = alertSpeed;
        this.alertStatus = alertStatus;
        // The aliases copy references and create no new views. notificationText and alertMessage
        // both point at alertTitle, so text set through any of the three appears in one widget,
        // while alertIcon and alertDate have no alias.
        this.eventTime = alertDescription;
        this.notificationText = alertTitle;
        this.registrationText = alertSpeed;
        this.alertMessage = alertTitle;
        this.statusDesc = alertStatus;
        this.notificationStatus = alertLocation;
        this.vehicleDescription = alertTime;
    }
}
