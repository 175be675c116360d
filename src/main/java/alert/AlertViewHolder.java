/*
 * Fills one alert row of the list from an AlertItem whenever the adapter calls bindAlert, either
 * directly or through the generic bind entry point. bindAlert first stores the Alerts object on
 * the row's data binding and schedules a rebind. It then sets several views by hand: an icon and
 * tint chosen from the trigger description, the localized trigger text, the localized notification
 * status, the cleaned message, the vehicle description and the formatted event time. When the
 * holder has no binding, no view is touched.
 */
package alert;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.ErrorLogger;
import app.common.ValueFormatter;
import app.databinding.AlertDetailsBinding;
import app.databinding.AlertItemBinding;
import app.datetime.DateConstants;
import app.map.marker.DisplayHelpers;

import com.syleno.enduser.network.apimodel.Alerts;
import com.syleno.mantelematics.R;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class AlertViewHolder extends BindingViewHolder
{
    /**
     * The adapter must be non-null but is not kept; the holder holds only the item view it hands
     * to the base class.
     */
    public AlertViewHolder(final View view, final AlertsAdapter alertsAdapter) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertsAdapter, "adapter");
    }

    /**
     * Throws at once if the item or the listener is null. Every view is rewritten on each call, so
     * a recycled row never keeps text from an earlier alert.
     */
    public final void bindAlert(final AlertItem alertItem, final kotlin.jvm.functions.Function3 clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertItem, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Taken as AlertDetailsBinding for the view fields and cast again to AlertItemBinding
        // below to reach its alerts variable and flags; a null binding skips the whole bind.
        final AlertDetailsBinding alertDetailsBinding = (AlertDetailsBinding)this.getBinding$app_manRelease();
        if (alertDetailsBinding != null) {
            final Alerts alert = alertItem.alert;
            final AlertItemBinding alertDetailsBinding2 = (AlertItemBinding)alertDetailsBinding;
            // Storing the alert, setting bit 0x1 of pendingFlags, raising the property change and
            // requesting a rebind lets the layout's own expressions pick up the new alert on the
            // next rebind.
            alertDetailsBinding2.alerts = alert;
            // The flag is set while holding the binding's monitor, so it is atomic with respect to
            // other code that changes pendingFlags under the same lock.
            synchronized (alertDetailsBinding2) {
                alertDetailsBinding2.pendingFlags |= 0x1L;
            }
            alertDetailsBinding2.notifyPropertyChanged(2);
            alertDetailsBinding2.requestRebind();
            // A null trigger description throws here, after the alert has already been stored on
            // the binding but before any view is set by hand.
            final String trigger_description = alert.getTrigger_description();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trigger_description, "trigger_description");
            int n;
            // Picks the icon by exact, case- and space-sensitive match on the trigger description,
            // and many triggers share one drawable. "Harsh braking event" gives ic_harsh_braking,
            // while "harsh braking event" or any unlisted text falls to the default alert icon.
            switch (trigger_description) {
                case "Excessive driving over day":
                    n = R.drawable.ic_excessive_drive_time;
                    break;
                case "Dynamic Bit ON":
                    n = R.drawable.ic_static_bit_event;
                    break;
                case "Driver license expired":
                    n = R.drawable.ic_address_card;
                    break;
                case "Harsh braking event":
                    n = R.drawable.ic_harsh_braking;
                    break;
                case "Engine temperature too high":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Engine temperature too low":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Static Bit OFF":
                    n = R.drawable.ic_static_bit_event;
                    break;
                case "Sensor Up":
                    n = R.drawable.ic_sensors;
                    break;
                case "Coolant temperature too high":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Asset Tracker":
                    n = R.drawable.ic_map_marker_alt;
                    break;
                case "No driver ID received":
                    n = R.drawable.ic_address_card;
                    break;
                case "Fuel Gain":
                    n = R.drawable.ic_tint;
                    break;
                case "Fuel Loss":
                    n = R.drawable.ic_tint;
                    break;
                case "High RPM":
                    n = R.drawable.ic_speeding;
                    break;
                case "Excessive driving during day":
                    n = R.drawable.ic_excessive_drive_time;
                    break;
                case "Route return after deviation":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Power Off":
                    n = R.drawable.ic_power_off;
                    break;
                case "Temp1 too low":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Temp1 too high":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Coolant temperature too low":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Sensor Down":
                    n = R.drawable.ic_sensors;
                    break;
                case "Ignition On":
                    n = R.drawable.ic_key_on;
                    break;
                case "Recovery":
                    n = R.drawable.ic_engine_abuse;
                    break;
                case "Trip Summary":
                    n = R.drawable.ic_trip_summary;
                    break;
                case "Stationary Alert while ignition is on":
                    n = R.drawable.ic_map_pin_white;
                    break;
                case "Route cancelled by Deviation":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Stationary Alert":
                    n = R.drawable.ic_map_pin_white;
                    break;
                case "Not Started within Time (mins)":
                    n = R.drawable.ic_failure_to_arrive_on_time;
                    break;
                case "Speed Violation":
                    n = R.drawable.ic_speeding;
                    break;
                case "Reminder":
                    n = R.drawable.ic_clock_white;
                    break;
                case "Valid driver ID":
                    n = R.drawable.ic_address_card;
                    break;
                case "Etoll Gantry":
                    n = R.drawable.ic_toll_gate;
                    break;
                case "Route Deviation":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Static Bit ON":
                    n = R.drawable.ic_static_bit_event;
                    break;
                case "System Geofence Left":
                    n = R.drawable.ic_map_marker_alt;
                    break;
                case "Idle":
                    n = R.drawable.ic_key_on;
                    break;
                case "Invalid driver ID":
                    n = R.drawable.ic_address_card;
                    break;
                case "Start of Route":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Overrev":
                    n = R.drawable.ic_speeding;
                    break;
                case "System Geofence Entered":
                    n = R.drawable.ic_map_marker_alt;
                    break;
                case "Harsh turning event":
                    n = R.drawable.ic_harsh_cornering_turning;
                    break;
                case "Max Set Speed Event":
                    n = R.drawable.ic_speeding;
                    break;
                case "Excessive Driving Alert":
                    n = R.drawable.ic_excessive_drive_time;
                    break;
                // This key ends with a space, so the trigger text must carry that trailing space
                // to match; "Route Slow Progress" without it gets the default icon.
                case "Route Slow Progress ":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Power On":
                    n = R.drawable.ic_power_off;
                    break;
                case "Over the Road Speed":
                    n = R.drawable.ic_over_the_speed_limit;
                    break;
                case "Arrive Zone":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Dynamic Bit OFF":
                    n = R.drawable.ic_static_bit_event;
                    break;
                case "Vehicle license expired":
                    n = R.drawable.ic_address_card;
                    break;
                case "Armed Triggered Alert":
                    n = R.drawable.ic_map_marker_alt;
                    break;
                case "After Hours Movement":
                    n = R.drawable.ic_clock_white;
                    break;
                case "End of Route":
                    n = R.drawable.ic_system_zone;
                    break;
                case "Motion Start":
                    n = R.drawable.ic_key_on;
                    break;
                case "Ignition Off":
                    n = R.drawable.ic_key_off;
                    break;
                case "No motion when not inside any geofence":
                    n = R.drawable.ic_key_off;
                    break;
                case "Route not ended on time":
                    n = R.drawable.ic_failure_to_arrive_on_time;
                    break;
                case "Harsh acceleration event":
                    n = R.drawable.ic_harsh_acceleration;
                    break;
                case "Depart Zone":
                    n = R.drawable.ic_system_zone;
                    break;
                default:
                    n = R.drawable.ic_default_alert_icon;
                    break;
            }
            // The chosen drawable goes on the alert icon view, whose tint is set next from the
            // same description.
            final AppCompatImageView appCompatImageView = alertDetailsBinding.alertIcon;
            appCompatImageView.setImageResource(n);
            final Context context = this.itemView.getContext();
            final String trigger_description2 = alert.getTrigger_description();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trigger_description2, "trigger_description");
            // idle alerts are tinted yellow, all others white
            appCompatImageView.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(context, kotlin.jvm.internal.Intrinsics.areEqual(trigger_description2, "Idle") ? R.color.vehicle_state_yellow : R.color.white_w_variation));
            // The displayed trigger text is whatever DisplayHelpers.getTriggerDescription returns
            // for the raw description and this view's context.
            final String trigger_description3 = alert.getTrigger_description();
            final AppCompatTextView statusDesc = alertDetailsBinding.statusDesc;
            final Context context2 = statusDesc.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "holder.statusDesc.context");
            statusDesc.setText(DisplayHelpers.getTriggerDescription(context2, trigger_description3));
            final String status_description = alert.getStatus_description();
            final AppCompatTextView notificationStatus = alertDetailsBinding.notificationStatus;
            final Context context3 = notificationStatus.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "holder.notificationStatus.context");
            // A null status description throws here; the views set above keep their new values.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status_description, "status");
            // s starts as the raw status, so only the four listed statuses are replaced by
            // localized strings. For example, "SMS sent" shows the SMS_sent resource, while "Email
            // queued" is shown exactly as received.
            String s = status_description;
            switch (status_description) {
                case "Email sent":
                    s = context3.getString(R.string.Email_sent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.Email_sent)");
                    break;
                case "SMS sent":
                    s = context3.getString(R.string.SMS_sent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.SMS_sent)");
                    break;
                case "Email not sent":
                    s = context3.getString(R.string.Email_not_sent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.Email_not_sent)");
                    break;
                case "SMS not sent":
                    s = context3.getString(R.string.SMS_not_sent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.string.SMS_not_sent)");
                    break;
                default:
                    break;
            }
            notificationStatus.setText(s);
            // The notification message is passed through ValueFormatter.format and turned into a
            // plain String before cleaning.
            final String message = ValueFormatter.format(alert.getNotification_msg()).toString();
            // Starts empty and changes only when the timestamp parses and formats. A bad or
            // missing time therefore blanks the time view instead of leaving an earlier row's
            // time.
            String string = "";
            // Removes every "(Google Map)" occurrence regardless of letter case, so "Stop at depot
            // (google map)" becomes "Stop at depot ", keeping the surrounding spaces.
            final String cleanedMessage = kotlin.text.StringsKt.replace(message, "(Google Map)", "", true);
            alertDetailsBinding.alertMessage.setText(cleanedMessage);
            // Joins the two descriptions with a comma and a space; "Fleet A" and "Truck 12" give
            // "Fleet A, Truck 12".
            final String s2 = alert.getOut_client_vehicle_description() + ", " + alert.getOut_vehicle_description();
            alertDetailsBinding.vehicleDescription.setText(s2);
            // event_ts must be non-null and is parsed with the shared
            // DATE_TIME_Z_SPACING_FORMATTER into an OffsetDateTime that keeps its offset.
            final String event_ts = alert.getEvent_ts();
            final DateTimeFormatter formatter = DateConstants.DATE_TIME_Z_SPACING_FORMATTER;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatter, "DateConstants.DATE_TIME_Z_SPACING_FORMATTER");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event_ts, "input");
            OffsetDateTime parse;
            // A timestamp that does not fit the formatter is logged and treated as absent, so one
            // malformed alert does not break the list.
            try {
                parse = OffsetDateTime.parse(event_ts, formatter);
            }
            catch (DateTimeParseException ex) {
                ErrorLogger.log(ex);
                parse = null;
            }
            if (parse != null) {
                final Context context4 = this.itemView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "itemView.context");
                // Renders only in the pattern DateConstants.timeFormat gives for this view's
                // context.
                final String format = parse.format(DateConstants.timeFormat(context4));
                if (format != null) {
                    string = format;
                }
            }
            alertDetailsBinding.eventTime.setText(string);
        }
    }
    
    /**
     * Generic binding path: the item is cast to AlertItem, so only alert rows may be routed here
     * or a ClassCastException follows; the position and adapter are not used.
     */
    @Override
    public final void bind(final int n, final Object o, final kotlin.jvm.functions.Function3 clickListener, final RecyclerView.Adapter adapter) {
        this.bindAlert((AlertItem)o, clickListener);
    }
}
