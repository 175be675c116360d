package common

import android.content.Context
import com.syleno.mantelematics.R

/** The name of a report type by its id (1 speeding, 2 usage, 3 risk, 4 last position, 5 alerts); "" for others. */
fun Context.getReportName(reportId: Int): String = when (reportId) {
    1 -> getString(R.string.ft_report_speeding)
    2 -> getString(R.string.ft_report_usage)
    3 -> getString(R.string.ft_report_risk)
    4 -> getString(R.string.ft_report_last_position)
    5 -> getString(R.string.ft_report_alerts)
    else -> ""
}
