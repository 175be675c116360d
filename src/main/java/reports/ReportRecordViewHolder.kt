package reports

import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.syleno.enduser.network.apimodel.reports.Records
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.mantelematics.R
import app.common.ErrorLogger
import app.receiver.ColorResolver
import app.databinding.MultiRowBinding
import app.datetime.DateConstants
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import text.search.NumberParser
import text.search.StringUtils
import app.ui.LayoutUtils
import app.binding.holder.BindingViewHolder2

/**
 * Binds one Records row into a MultiRowBinding; each entry of columns fills the child of
 * columnsContainer at the same index.
 */
class ReportRecordViewHolder(itemView: View, val mReportType: ReportsType, val columns: ArrayList<ReportFilterOption>) : BindingViewHolder2<Any>(itemView) {

    override fun bind(position: Int, model: Any, clickListener: Function3<Any, Any, Any, Any>, cacheScope: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        val records = model as Records
        val holder = binding.value as MultiRowBinding?

        if (holder != null) {
            holder.trailingText.text = records.registration

            // An empty registration hides the field instead of leaving a blank line.
            if (records.registration.isEmpty()) {
                LayoutUtils.fadeOutAndHide(holder.trailingText, null)
            } else {
                LayoutUtils.fadeInAndShow(holder.trailingText, null)
            }

            // The branch depends on the label text already on the view, which the report-type
            // switch below can overwrite, so the outcome follows whatever an earlier bind left
            // there.
            if (holder.rowOneTitle.text.equals("Time")) {
                val dateTimeLeft = records.temp_list_title_left
                // A timestamp that fails to parse is logged and shown as empty text rather than
                // crashing the bind.
                val time = try {
                    OffsetDateTime.parse(dateTimeLeft, DateConstants.DATE_TIME_Z_SPACING_FORMATTER)
                } catch (e: DateTimeParseException) {
                    ErrorLogger.w(e)
                    null
                }?.format(DateConstants.timeFormat(holder.root.context)) ?: ""
                holder.rowOneSubtitle.text = time
            } else {
                holder.rowOneSubtitle.text = records.temp_list_title_right
            }

            holder.rowTwoSubtitle.text = records.dateRange


            // These cases run after the generic title and date setup and override it; an unknown
            // report type leaves the views as they already were.
            when (mReportType.report_icon) {
                "alerts_report" -> {
                    holder.leadingIcon.setImageResource(R.drawable.ic_bell)
                    holder.rowOneIcon.setImageResource(R.drawable.ic_clock)
                    holder.rowTwo.visibility = View.VISIBLE

                    val dateTimeLeft = records.temp_list_title_left
                    val time = try {
                        OffsetDateTime.parse(dateTimeLeft, DateConstants.DATE_TIME_Z_SPACING_FORMATTER)
                    } catch (e: DateTimeParseException) {
                        ErrorLogger.w(e)
                        null
                    }?.format(DateConstants.timeFormat(holder.root.context)) ?: ""
                    holder.rowOneSubtitle.text = time
                    holder.rowOneTitle.text = holder.root.context.getString(R.string.Time)
                }
                "speeding_report" -> {
                    holder.rowOneIcon.setImageResource(R.drawable.ic_icon_speed)
                    holder.leadingIcon.setImageResource(R.drawable.ic_tachometer_alt)
                    holder.rowTwo.visibility = View.VISIBLE

                    //Set Velocity Label
                    holder.rowOneSubtitle.text = String.format(holder.root.context.getString(R.string.speed_kmh), records.temp_list_2)
                    holder.rowOneTitle.text = holder.root.context.getString(R.string.Velocity)
                }
                "last_position_report" -> {
                    holder.leadingIcon.setImageResource(R.drawable.ic_last_position_icon_white)
                    holder.rowTwo.visibility = View.GONE
                    holder.rowTwoIcon.setImageResource(R.drawable.ic_map_pin)
                    holder.rowTwoTitle.text = holder.root.context.getString(R.string.Position)
                    // Latitude and longitude go on separate lines, each tagged with its axis
                    // letter.
                    holder.rowTwoSubtitle.text = "(N) ${records.temp_list_5}\n(E) ${records.temp_list_6}"
                    holder.rowTwoSubtitle.setTextColor(ColorResolver.getColor(holder.root.context, R.color.syleno_orange))
                }
                "risk_report" -> {
                    holder.leadingIcon.setImageResource(R.drawable.ic_exclamation)
                    holder.rowTwo.visibility = View.GONE
                }
                "usage_report" -> {
                    holder.leadingIcon.setImageResource(R.drawable.ic_chart_pie)
                    holder.rowTwo.visibility = View.GONE
                }
                else -> {

                }
            }

            // Columns with no matching child view are skipped; each child is expected to be a
            // LinearLayoutCompat whose second child is the value text view.
            for (i in columns.indices) {
                if (holder.rowOne.getChildAt(i) != null) {
                    val ll = holder.rowOne.getChildAt(i) as LinearLayoutCompat
                    val value = ll.getChildAt(1) as AppCompatTextView

                    var units = columns[i].values

                    // A unit equal to the column key means the column has no unit.
                    if (columns[i].key.equals(units)) {
                        units = ""
                    }

                    val textValue = records.getValue(columns[i].key)

                    // An empty value hides the whole column, label included.
                    if (textValue.isEmpty()) {
                        ll.visibility = View.GONE
                    } else {
                        // A unit of "time" marks a timestamp column; the device's 24-hour setting
                        // picks "HH" or "hh" with an AM/PM marker.
                        value.text = if (units == "time") {
                            val f = try {
                                OffsetDateTime.parse(textValue, DateConstants.DATE_TIME_Z_SPACING_FORMATTER)
                            } catch (e: DateTimeParseException) {
                                ErrorLogger.w(e)
                                null
                            }

                            f?.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(holder.root.context)) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd hh:mm:ss a")) ?: ""
                        } else {
                            val number = NumberParser.parseNumberOrNull(textValue)
                            number?.let {
                                // English grouping keeps the output the same on every device
                                // locale, e.g. 1234.5678 with unit "km" becomes "1,234.568 km"
                                // (three fraction digits at most).
                                val formatter = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
                                "${formatter.format(it.toDouble())} $units"
                            } ?: "${textValue} $units"
                        }

                        ll.visibility = View.VISIBLE
                    }

                    // For alerts the raw formatted value replaces the text set above, minus the
                    // "(Google Map)" tag, and links in it become tappable; this happens even for a
                    // column hidden as empty.
                    if (mReportType.report_icon.equals("alerts_report")) {
                        var labeltext = records.getValue(columns[i].key)
                        if (StringUtils.contains(labeltext, "(Google Map)", false)) {
                            labeltext = labeltext.replace("(Google Map)", "", true)
                        }
                        value.text = labeltext
                        value.isClickable = true
                        value.movementMethod = LinkMovementMethod.getInstance()

                    }

                    // The speed column's raw value and unit are copied into the title, replacing
                    // the text set by the speeding_report case; both the literal "Speed" and the
                    // localized label match.
                    if (columns[i].label.equals("Speed") || columns[i].label.equals(holder.root.context.getString(R.string.Speed))) {
                        holder.rowOneSubtitle.text = "$textValue $units"
                    }
                }
            }
        }
    }
}
