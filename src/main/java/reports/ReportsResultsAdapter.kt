/*
 * Builds the row layout for one report type and supplies the row diffing. For each view holder it
 * creates, it splits the type's result, label and unit fields on ';' and pairs them by position.
 * It then inflates a label and value text view into insertView for every field that is not an
 * identity or temperature field. The options that received a view go to ReportRecordViewHolder in
 * the same order as their views, and rows are compared with ReportsDiffCallback.
 */
package reports

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.syleno.enduser.network.apimodel.reports.Records
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.mantelematics.R
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback

class ReportsResultsAdapter(
    private val reportType: ReportsType,
    clickFunction: Any?
) : RelayClickHost<ReportRecordViewHolder, Records>(
    ReportRecordViewHolder::class,
    Records::class, clickFunction
) {

    override fun createViewHolder(view: View): TypedBindingViewHolder<*> {
        val list = ArrayList<ReportFilterOption>()

        val results = reportType.result_fields
        val resultLabels = reportType.label_fields
        val units = reportType.unit_fields

        val list2: MutableList<ReportFilterOption> =
            ArrayList()

        val reportData: List<String> =
            results.split(";")

        // Labels are read at index i for every result field, so label_fields needs at least as
        // many entries as result_fields, or an index error is thrown.
        val reportColumnNames: List<String> =
            resultLabels.split(";")

        // The appended ';' adds one empty trailing entry. With results "a;b;c" and units "km;h",
        // the split gives ["km","h",""], so c gets an empty unit.
        val unitsArr: List<String> =
            "$units;".split(";")

        val length: Int = reportData.size
        for (i in 0 until length) {
            list2.add(
                ReportFilterOption(
                    reportData[i],
                    reportColumnNames[i], unitsArr[i]
                )
            )
        }

        val insertView = view.findViewById<View>(
            R.id.insertView
        ) as LinearLayoutCompat

        for (filterOption in list2) {
            // The comparison with "temp" is case-sensitive because ignoreCase is false.
            if (filterOption.key != "vehicle_id" && filterOption.key != "registration" &&
                filterOption.key != "vehicle_description" &&
                filterOption.key != "client_vehicle_description" &&
                filterOption.key != "driver" &&
                filterOption.key != "temp_list_title_left" &&
                !filterOption.label.contains("temp", false)
            ) {

                val v: View = LayoutInflater.from(view.context).inflate(
                    R.layout.item_reports_results_textview,
                    insertView,
                    false
                )

                val tempLabelLeft =
                    v.findViewById<AppCompatTextView>(R.id.temp_list_1_label)!!
                val tempList1 =
                    v.findViewById<AppCompatTextView>(R.id.temp_list_1_value)!!

                // The label's id is the option's position in list2 and the value's id is that
                // position plus 1000, so the ids of the two views stay distinct within one row.
                tempLabelLeft.id = list2.indexOf(filterOption)
                tempList1.id = list2.indexOf(filterOption) + 1000

                tempLabelLeft.text = filterOption.label
                tempList1.text = filterOption.values

                // The view is inflated before this check, but an option with an empty key is
                // neither attached nor passed to the holder.
                if (filterOption.key != "") {
                    insertView.addView(v)
                    list.add(filterOption)
                }
            }
        }

        return ReportRecordViewHolder(view, reportType, list)
    }

    /**
     * A single callback instance is created per adapter and returned on every call.
     */
    private val diffCallback = ReportsDiffCallback()

    override fun getDiffCallback(): TypedItemCallback<*> = diffCallback

    override val layoutId: Int = R.layout.item_reports_results_adapter

}
