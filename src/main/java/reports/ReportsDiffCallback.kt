/*
 * Decides, for a list of report result rows, when two rows are the same vehicle and when an
 * already shown row has changed. Rows are matched by vehicle_id, and a matched row counts as
 * unchanged only if every listed display field is equal. Both checks cast their arguments to
 * Records, so callers must pass non-null Records instances.
 */
package reports

import com.syleno.enduser.network.apimodel.reports.Records
import app.binding.holder.TypedItemCallback

class ReportsDiffCallback :
    TypedItemCallback<Any>(Records::class) {
    /**
     * The first pair of casts smart-casts oldRecord and newRecord to Records for the rest of the
     * expression, which is why the later fields need no cast. The && chain stops at the first
     * field that differs. A difference in any Records field outside this list, such as vehicle_id,
     * does not count as a content change.
     */
    public override fun contentsTheSame(
        oldRecord: Any?,
        newRecord: Any?
    ): Boolean {
        // Either argument being null or not a Records makes its cast throw here.
        return (oldRecord as Records).registration == (newRecord as Records).registration &&
                oldRecord.vehicle_description == newRecord.vehicle_description &&
                oldRecord.client_vehicle_description == newRecord.client_vehicle_description &&
                oldRecord.driver == newRecord.driver &&
                oldRecord.temp_list_title_left == newRecord.temp_list_title_left &&
                oldRecord.temp_list_title_right == newRecord.temp_list_title_right &&
                oldRecord.dateRange == newRecord.dateRange &&
                oldRecord.temp_list_1 == newRecord.temp_list_1 &&
                oldRecord.temp_list_2 == newRecord.temp_list_2 &&
                oldRecord.temp_list_3 == newRecord.temp_list_3 &&
                oldRecord.temp_list_4 == newRecord.temp_list_4 &&
                oldRecord.temp_list_5 == newRecord.temp_list_5 &&
                oldRecord.temp_list_6 == newRecord.temp_list_6 &&
                oldRecord.temp_list_7 == newRecord.temp_list_7 &&
                oldRecord.temp_list_8 == newRecord.temp_list_8 &&
                oldRecord.temp_list_9 == newRecord.temp_list_9 &&
                oldRecord.temp_list_10 == newRecord.temp_list_10 &&
                oldRecord.temp_list_11 == newRecord.temp_list_11 &&
                oldRecord.temp_list_12 == newRecord.temp_list_12 &&
                oldRecord.temp_list_13 == newRecord.temp_list_13 &&
                oldRecord.temp_list_14 == newRecord.temp_list_14 &&
                oldRecord.temp_list_15 == newRecord.temp_list_15 &&
                oldRecord.temp_list_16 == newRecord.temp_list_16 &&
                oldRecord.temp_list_17 == newRecord.temp_list_17 &&
                oldRecord.temp_list_18 == newRecord.temp_list_18 &&
                oldRecord.temp_list_19 == newRecord.temp_list_19 &&
                oldRecord.temp_list_20 == newRecord.temp_list_20 &&
                oldRecord.temp_list_21 == newRecord.temp_list_21 &&
                oldRecord.temp_list_22 == newRecord.temp_list_22 &&
                oldRecord.temp_list_23 == newRecord.temp_list_23 &&
                oldRecord.temp_list_24 == newRecord.temp_list_24 &&
                oldRecord.temp_list_25 == newRecord.temp_list_25 &&
                oldRecord.temp_list_26 == newRecord.temp_list_26 &&
                oldRecord.temp_list_27 == newRecord.temp_list_27 &&
                oldRecord.temp_list_28 == newRecord.temp_list_28 &&
                oldRecord.temp_list_29 == newRecord.temp_list_29 &&
                oldRecord.temp_list_30 == newRecord.temp_list_30
    }

    /**
     * Identity is vehicle_id alone, so two records with the same vehicle_id count as one item even
     * when every other field differs. For those records contentsTheSame then decides whether the
     * row changed.
     */
    public override fun itemsTheSame(oldRecord: Any?, newRecord: Any?): Boolean {
        return (oldRecord as Records).vehicle_id == (newRecord as Records).vehicle_id
    }
}
