/*
 * Fills one report row from a Records object, with icons and header chosen by
 * mReportType.report_icon and the per-column rows driven by columns. bind runs in a fixed order:
 * registration visibility, title value, date range, the per-type branch, then the column loop.
 * Later steps overwrite earlier ones: the branch may replace the title value, and a Speed column
 * replaces it again. Types outside the listed branches leave icons, titleGroup visibility and
 * date-range styling as the view last had them.
 */
package reports

import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.network.apimodel.reports.Records
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.mantelematics.R
import app.common.ErrorLogger
import app.common.ValueFormatter
import androidx.core.content.ContextCompat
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
import app.binding.holder.TypedBindingViewHolder

class ReportRecordViewHolder(itemView: View, val mReportType: ReportsType, val columns: ArrayList<ReportFilterOption>) : TypedBindingViewHolder<Any>(itemView) {

    override fun bind(position: Int, model: Any, clickListener: Function3<Any, Any, Any, Any>, cacheScope: RecyclerView.Adapter<*>?) {
        val records = model as Records
        // A null binding leaves the row untouched, while a binding of another type makes this cast
        // throw ClassCastException.
        val holder = binding.value as MultiRowBinding?

        if (holder != null) {
            holder.tvRegistration.text = records.registration

            if (records.registration.isEmpty()) {
                LayoutUtils.fadeOutAndHide(holder.tvRegistration, null)
            } else {
                LayoutUtils.fadeInAndShow(holder.tvRegistration, null)
            }

            // tvTitleLabel is only written later in this method, so this compares the text left by
            // the layout or by an earlier bind of this recycled view.
            if (holder.tvTitleLabel.text.equals("Time")) {
                val dateTimeLeft = records.temp_list_title_left
                val time = try {
                    // An unparsable timestamp is logged and shows as an empty string instead of
                    // failing the bind.
                    OffsetDateTime.parse(dateTimeLeft, DateConstants.DATE_TIME_Z_SPACING_FORMATTER)
                } catch (e: DateTimeParseException) {
                    ErrorLogger.w(e)
                    null
                }?.format(DateConstants.timeFormat(holder.root.context)) ?: ""
                holder.tvTitleValue.text = time
            } else {
                holder.tvTitleValue.text = records.temp_list_title_right
            }

            holder.tvDateRange.text = records.dateRange


            // The alerts_report branch repeats the time parsing above, so its title is right even
            // when the label did not yet read Time.
            when (mReportType.report_icon) {
                "alerts_report" -> {
                    holder.ivReportIcon.setImageResource(R.drawable.ic_bell)
                    holder.ivTitleIcon.setImageResource(R.drawable.ic_clock)
                    holder.titleGroup.visibility = View.VISIBLE

                    val dateTimeLeft = records.temp_list_title_left
                    val time = try {
                        OffsetDateTime.parse(dateTimeLeft, DateConstants.DATE_TIME_Z_SPACING_FORMATTER)
                    } catch (e: DateTimeParseException) {
                        ErrorLogger.w(e)
                        null
                    }?.format(DateConstants.timeFormat(holder.root.context)) ?: ""
                    holder.tvTitleValue.text = time
                    holder.tvTitleLabel.text = holder.root.context.getString(R.string.Time)
                }
                "speeding_report" -> {
                    // The speed_kmh string is used as a format pattern filled with temp_list_2.
                    holder.ivTitleIcon.setImageResource(R.drawable.ic_icon_speed)
                    holder.ivReportIcon.setImageResource(R.drawable.ic_tachometer_alt)
                    holder.titleGroup.visibility = View.VISIBLE

                    //Set Velocity Label
                    holder.tvTitleValue.text = holder.root.context.getString(R.string.speed_kmh).format(records.temp_list_2)
                    holder.tvTitleLabel.text = holder.root.context.getString(R.string.Velocity)
                }
                "last_position_report" -> {
                    holder.ivReportIcon.setImageResource(R.drawable.ic_last_position_icon_white)
                    holder.titleGroup.visibility = View.GONE
                    holder.ivDateRangeIcon.setImageResource(R.drawable.ic_map_pin)
                    holder.tvDateRangeLabel.text = holder.root.context.getString(R.string.Position)
                    // The two values are placed on separate lines, prefixed (N) and (E).
                    holder.tvDateRange.text = "(N) ${records.temp_list_5}\n(E) ${records.temp_list_6}"
                    holder.tvDateRange.setTextColor(ContextCompat.getColor(holder.root.context, R.color.syleno_orange))
                }
                "risk_report" -> {
                    holder.ivReportIcon.setImageResource(R.drawable.ic_exclamation)
                    holder.titleGroup.visibility = View.GONE
                }
                "usage_report" -> {
                    holder.ivReportIcon.setImageResource(R.drawable.ic_chart_pie)
                    holder.titleGroup.visibility = View.GONE
                }
                else -> {

                }
            }

            // Column i is matched to the i-th child of columnsContainer, and missing children are
            // skipped. Each child present must be a LinearLayoutCompat whose second child is the
            // value text view.
            for (i in columns.indices) {
                if (holder.columnsContainer.getChildAt(i) != null) {
                    val ll = holder.columnsContainer.getChildAt(i) as LinearLayoutCompat
                    val value = ll.getChildAt(1) as AppCompatTextView

                    var units = columns[i].values

                    // A column whose values equals its key gets no unit suffix. For example, key
                    // speed with values speed prints 80 instead of 80 speed.
                    if (columns[i].key.equals(units)) {
                        units = ""
                    }

                    val textValue = ValueFormatter.format(records.getValue(columns[i].key)).toString()

                    // Empty values hide the row. The other path sets it visible again because a
                    // recycled row may have been hidden by an earlier bind.
                    if (textValue.isEmpty()) {
                        ll.visibility = View.GONE
                    } else {
                        // The unit text time marks a timestamp column. It is parsed like the title
                        // and printed with date and seconds, in 24-hour or 12-hour AM/PM form
                        // following the device setting.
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
                                // Numbers get English grouping and at most three decimals, the
                                // DecimalFormat default, so 12345.6789 with units km gives
                                // 12,345.679 km. Non-numeric text goes through
                                // StringUtils.replaceChar with the units appended.
                                val formatter = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
                                "${formatter.format(it.toDouble())} $units"
                            } ?: "${StringUtils.replaceChar(textValue, '.', textValue)} $units"
                        }

                        ll.visibility = View.VISIBLE
                    }

                    // For alert reports, the formatted value is replaced by the raw text with
                    // every "(Google Map)" removed, ignoring case. The text is made tappable
                    // through LinkMovementMethod so links in it respond. This happens even when
                    // the row was hidden as empty.
                    if (mReportType.report_icon.equals("alerts_report")) {
                        var labeltext = ValueFormatter.format(records.getValue(columns[i].key)).toString()
                        if (StringUtils.contains(labeltext, "(Google Map)", false)) {
                            labeltext = labeltext.replace("(Google Map)", "", true)
                        }
                        value.text = labeltext
                        value.isClickable = true
                        value.movementMethod = LinkMovementMethod.getInstance()

                    }

                    // A column labelled Speed, in English or as the localized string, overwrites
                    // the title value set earlier with its unformatted text plus units.
                    if (columns[i].label.equals("Speed") || columns[i].label.equals(holder.root.context.getString(R.string.Speed))) {
                        holder.tvTitleValue.text = "$textValue $units"
                    }
                }
            }
        }
    }
}
