/*
 * Maps the newly selected ViewPager2 page to the report type at the same index in the activity's
 * view-model list. It then logs a clicked analytics event named after that report's id. If the
 * list, the entry or the id is null, or the id is outside 1 to 5, nothing is logged.
 */
package reports;

import androidx.viewpager2.widget.ViewPager2;

import app.util2.AnalyticsTracker;

import com.syleno.enduser.network.apimodel.reports.ReportsType;
import com.syleno.enduser.ui.screens.features.reports.ReportsActivity;

import java.util.List;

/**
 * Logs an analytics event for the report page that gets selected.
 */
public final class ReportsPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final ReportsActivity activity;

    public ReportsPageChangeCallback(ReportsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        ReportsActivity activity = this.activity;
        List reportTypes = (List) activity.getReportsViewModel().reportTypes.getValue();
        ReportsType type;
        Integer reportId;
        // The page position is used directly as the list index, so pages must follow the order of
        // reportTypes. For example, page 2 reads the third entry, and if its report_id is 3 a
        // riskReports event is logged.
        if (reportTypes != null && (type = (ReportsType) reportTypes.get(position)) != null) {
            reportId = type.getReport_id();
        } else {
            reportId = null;
        }
        if (reportId == null) {
            return;
        }
        switch (reportId) {
            case 1:
                AnalyticsTracker.logEvent(activity, "speedingReports", "clicked", null);
                break;
            case 2:
                AnalyticsTracker.logEvent(activity, "usageReports", "clicked", null);
                break;
            case 3:
                AnalyticsTracker.logEvent(activity, "riskReports", "clicked", null);
                break;
            case 4:
                AnalyticsTracker.logEvent(activity, "lastPositionReports", "clicked", null);
                break;
            case 5:
                AnalyticsTracker.logEvent(activity, "alertsReports", "clicked", null);
                break;
            default:
                break;
        }
    }
}
