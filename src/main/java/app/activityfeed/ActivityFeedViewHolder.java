/*
 * Binds one activity-feed entry to a list row. It hands the response to the data-binding object,
 * draws a vehicle icon coloured from the fleet list, and fills the description, event time, trip
 * distance, average speed and star text. The icon, time and star text are reset on every bind, so
 * a recycled row keeps none of its previous entry's values there. Two click handlers, one for the
 * archive/delete text and one for the navigate text, forward the position and response to the
 * adapter's click listener with tags 0 and 1.
 */
package app.activityfeed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import checks.Intrinsics;

import app.common.ErrorLogger;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.data.fleet.FleetVehicleModel;
import com.syleno.enduser.network.apimodel.ActivityFeedResponse;
import com.syleno.enduser.ui.components.views.maps.osm.ColorCode;
import com.syleno.mantelematics.R;

import app.databinding.ActivityFeedItemBinding;
import app.databinding.ActivityFeedItemBinding2;

import app.datetime.DateConstants;

import app.map.marker.DisplayHelpers;

import kotlin.jvm.functions.Function3;

import app.binding.holder.TypedBindingViewHolder;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import kotlin.Unit;



import text.search.NumberParser;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ActivityFeedViewHolder extends TypedBindingViewHolder<Object> {

    /**
     * Fixed at construction. When true, every bind puts the delete icon on the archive text; when
     * false, that text keeps whatever the layout or an earlier bind set.
     */
    public final boolean canDelete;

    public ActivityFeedViewHolder(final View view, final boolean canDelete) {
        super(view);
        this.canDelete = canDelete;
    }

    @Override
    public void bind(final int n, final Object o, final Function3<Object, Object, Object, Object> clickListener, final RecyclerView.Adapter viewHolder) {
        final ActivityFeedResponse activityFeedResponse = (ActivityFeedResponse)o;
        Intrinsics.checkParameterNotNull("clickListener", clickListener);
        final ActivityFeedItemBinding activityFeedItemBinding = (ActivityFeedItemBinding)this.getBinding$app_manRelease();
        if (activityFeedItemBinding != null) {
            final ActivityFeedItemBinding2 activityFeedItemBinding2 = (ActivityFeedItemBinding2)activityFeedItemBinding;
            activityFeedItemBinding2.activityFeedResponse = activityFeedResponse;
            // The dirty flag is set under the binding's lock, then the property change and the
            // rebind request make data binding refresh the row's bound fields on its next pass.
            synchronized (activityFeedItemBinding2) {
                activityFeedItemBinding2.mDirtyFlags |= 0x1L;
            }
            activityFeedItemBinding2.notifyPropertyChanged(1);
            activityFeedItemBinding2.requestRebind();
            // The fleet list comes from the shared data helper; with no fleet model the list stays
            // null and the icon step is skipped.
            final FleetVehicleModel fleetListModel = DataHelper.Companion.getInstance().getFleetListModel();
            final String noStars = null;
            List<FleetList> fleetlist;
            if (fleetListModel != null) {
                fleetlist = fleetListModel.getFleetlist();
            }
            else {
                fleetlist = null;
            }
            final View root = activityFeedItemBinding.getRoot();
            final Context context = root.getContext();
            activityFeedItemBinding.avatarImage.setImageDrawable(null);
            findVehicle: {
                // Without a fleet list, context or matching vehicle, the icon stays cleared.
                if (fleetlist != null && context != null) {
                    final Iterator<FleetList> iterator = fleetlist.iterator();
                    FleetList list;
                    Integer id;
                    String out_vehicle_id;
                    // Walks the fleet list until an entry's id equals the response's vehicle id
                    // parsed as an int; for example, id 42 matches "42". A null vehicle id
                    // compares as null and so matches only an entry with a null id, and a
                    // non-numeric id makes Integer.parseInt throw out of bind. Running off the end
                    // leaves the labelled block with the icon still cleared.
                    do {
                        if (!iterator.hasNext()) {
                            break findVehicle;
                        }
                        list = iterator.next();
                        id = list.getId();
                        out_vehicle_id = activityFeedResponse.getOut_vehicle_id();
                    } while (!Intrinsics.areEqual(id,
                            out_vehicle_id != null ? Integer.valueOf(Integer.parseInt(out_vehicle_id)) : null));
                    final boolean private1 = list.is_private();
                    final String out_colour_code = activityFeedResponse.getOut_colour_code();
                    final Integer terminal_event_type_id = activityFeedResponse.getTerminal_event_type_id();
                    final Number ignition = activityFeedResponse.getIgnition();
                    // Private vehicles are grey; others use their colour code or the ignition state.
                    String t0;
                    if (!private1) {
                        if (USE_VEHICLE_COLOURS && out_colour_code != null) {
                            t0 = ColorCode.Companion.getColorByName(out_colour_code);
                        }
                        else if (ignition != null && ignition.intValue() == Integer.parseInt("2")) {
                            t0 = DataHelper.Companion.getInstance().isFleetIdle(terminal_event_type_id)
                                    ? "#FFBD4D" : "#6BA238";
                        }
                        else {
                            t0 = "#666666";
                        }
                    }
                    else {
                        t0 = "#666666";
                    }
                    final Resources resources = context.getResources();
                    BitmapDrawable vehicleIcon;
                    // Without resources the icon cannot be sized, so the image is set to null;
                    // otherwise the icon is drawn at the large_vehicle_icon dimension in pixels.
                    if (resources != null) {
                        final int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.large_vehicle_icon);
                        vehicleIcon = DisplayHelpers.createVehicleIcon(context, activityFeedResponse.getOut_vehicle_type(), t0, dimensionPixelSize);
                    }
                    else {
                        vehicleIcon = null;
                    }
                    activityFeedItemBinding.avatarImage.setImageDrawable(vehicleIcon);
                }
            }
            // For example, "Van 3" and "Ford" give "Van 3, Ford"; when both descriptions are null
            // or empty the driver text becomes empty.
            final String string = joinDescriptions(activityFeedResponse.getClientVehicleDescription(), activityFeedResponse.getVehicleDescription());
            activityFeedItemBinding.driverText.setText((CharSequence)string);
            final String out_event_ts = activityFeedResponse.getOut_event_ts();
            // A null timestamp is shown as empty, so a recycled row keeps no earlier time;
            // unparseable text is logged and shown as empty.
            if (out_event_ts != null) {
                final DateTimeFormatter formatter = DateConstants.DATE_TIME_Z_SPACING_FORMATTER;
                Intrinsics.checkExpressionNotNull("DateConstants.DATE_TIME_Z_SPACING_FORMATTER", formatter);
                OffsetDateTime parse;
                try {
                    parse = OffsetDateTime.parse(out_event_ts, formatter);
                }
                catch (DateTimeParseException ex) {
                    ErrorLogger.log((Throwable)ex);
                    parse = null;
                }
                String format;
                if (parse != null) {
                    final Context itemContext = this.itemView.getContext();
                    Intrinsics.checkExpressionNotNull("itemView.context", itemContext);
                    // The time pattern comes from the item view's context, so the shown time
                    // follows that context's time format.
                    format = parse.format(DateConstants.timeFormat(itemContext));
                    if (format == null) {
                        format = "";
                    }
                }
                else {
                    format = "";
                }
                activityFeedItemBinding.noteText.setText((CharSequence)format);
            }
            else {
                activityFeedItemBinding.noteText.setText((CharSequence)"");
            }
            final boolean canDelete = this.canDelete;
            final TextView txtArchive = activityFeedItemBinding.distanceText;
            if (canDelete) {
                txtArchive.setText(R.string.icon_delete);
            }
            // Trip distance is the end odometer minus the start odometer; for example, "1200" and
            // "1350" give 150. If either string is null or parsing yields null, the distance is 0.
            // The difference is narrowed to int, so a gap beyond int range wraps.
            final String out_start_odometer = activityFeedResponse.getOut_start_odometer();
            Long f;
            if (out_start_odometer != null) {
                f = NumberParser.parseLongOrNull(out_start_odometer);
            }
            else {
                f = null;
            }
            final String out_end_odometer = activityFeedResponse.getOut_end_odometer();
            Long f2;
            if (out_end_odometer != null) {
                f2 = NumberParser.parseLongOrNull(out_end_odometer);
            }
            else {
                f2 = null;
            }
            int intValue2;
            if (f != null && f2 != null) {
                intValue2 = (int)(f2.longValue() - f.longValue());
            }
            else {
                intValue2 = 0;
            }
            // With a context, the distance fills the completed-trip string and the raw average
            // speed value fills the speed string. Without a context only the duration text is
            // cleared, and the title keeps its earlier text.
            final Context context1 = root.getContext();
            final TextView durationText = activityFeedItemBinding.durationText;
            Unit done;
            if (context1 != null) {
                final String string2 = context1.getString(R.string.Completed_trip);
                Intrinsics.checkExpressionNotNull("it.getString(R.string.Completed_trip)", string2);
                final String format2 = String.format(string2, Arrays.copyOf(new Object[] { String.valueOf(intValue2) }, 1));
                Intrinsics.checkExpressionNotNull("format(format, *args)", format2);
                durationText.setText((CharSequence)format2);
                final String string3 = context1.getString(R.string.speed_kmh);
                Intrinsics.checkExpressionNotNull("it.getString(R.string.speed_kmh)", string3);
                final String formatString2 = String.format(string3, Arrays.copyOf(new Object[] { activityFeedResponse.getOut_avg_speed() }, 1));
                Intrinsics.checkExpressionNotNull("format(format, *args)", formatString2);
                activityFeedItemBinding.titleText.setText((CharSequence)formatString2);
                done = Unit.INSTANCE;
            }
            else {
                done = null;
            }
            if (done == null) {
                durationText.setText((CharSequence)"");
            }
            // The star text starts as the empty-stars string, or null when there is no context,
            // and is replaced by the star icon text only when the response has a robot value.
            final Context context2 = root.getContext();
            final String string4 = context2 != null ? context2.getString(R.string.empty_stars) : noStars;
            final TextView timeText = activityFeedItemBinding.timeText;
            timeText.setText((CharSequence)string4);
            final String out_robot = activityFeedResponse.getOut_robot();
            if (out_robot != null) {
                final Context context3 = root.getContext();
                Intrinsics.checkExpressionNotNull("holder.root.context", context3);
                timeText.setText((CharSequence)DisplayHelpers.getStarIcon(context3, out_robot));
            }
            Intrinsics.checkExpressionNotNull("holder.txtArchive", txtArchive);
            // Both handlers capture this bind's position and response and replace any listener set
            // by an earlier bind; tag 0 marks the archive/delete text and tag 1 the navigate text.
            final ItemClickAction o2 = new ItemClickAction(clickListener, n, activityFeedResponse, 0);
            txtArchive.setOnClickListener(v -> o2.invoke());
            final AppCompatTextView txtNavigate = activityFeedItemBinding.vehicleText;
            Intrinsics.checkExpressionNotNull("holder.txtNavigate", txtNavigate);
            final ItemClickAction o3 = new ItemClickAction(clickListener, n, activityFeedResponse, 1);
            txtNavigate.setOnClickListener(v -> o3.invoke());
        }
    }

    /** Vehicle colours stay off: the colour preference's holder is not in the sources. */
    private static final boolean USE_VEHICLE_COLOURS = false;

    /** The two descriptions joined by ", ", leaving out empty ones. */
    private static String joinDescriptions(String first, String second) {
        boolean hasFirst = first != null && !first.isEmpty();
        boolean hasSecond = second != null && !second.isEmpty();
        if (hasFirst && hasSecond) {
            return first + ", " + second;
        }
        // With only one non-empty description, it is returned alone; with neither, the result is
        // an empty string, never null.
        return hasFirst ? first : (hasSecond ? second : "");
    }
}
