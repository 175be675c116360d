/*
 * Handles a fragment result that carries a ResultDialog button choice for TourActivity. The tourId
 * given at construction selects which handling runs. For case 0, the first button starts the
 * activity's current tourType through its view model, unless that type is null, and the second
 * button finishes the activity. For any other id, the first button starts the intent built by
 * Navigator.createCallIntent. Any other button value, including null, does nothing.
 */
package app.tour;

import android.os.Bundle;

import androidx.fragment.app.y0_2;

import app.ui.navigation.Navigator;

import checks.Checks;

import com.syleno.enduser.ui.screens.features.tour.TourActivity;

import dialogs.ResultDialog;

import tourmodel.TourType;

public final class TourResultListener implements y0_2 {
    public final int tourId;
    public final TourActivity activity;

    public TourResultListener(TourActivity activity, int tourId) {
        this.tourId = tourId;
        this.activity = activity;
    }

    @Override
    public final void h(Bundle bundle, String str) {
        int caseIndex = this.tourId;
        TourActivity activity = this.activity;
        // tourId works only as a case selector here; any value other than 0 falls to default.
        switch (caseIndex) {
            case 0:
                int firstFlags = TourActivity.tourFlags;
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("<anonymous parameter 0>", str);
                String result = ResultDialog.Companion.readButton(bundle);
                if (!Checks.areEqual(result, "FIRST_BTN")) {
                    if (Checks.areEqual(result, "SECOND_BTN")) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                TourType tourType = activity.tourType;
                if (tourType != null) {
                    activity.getTourViewModel().startTour(tourType);
                    return;
                }
                return;
            default:
                int secondFlags = TourActivity.tourFlags;
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("<anonymous parameter 0>", str);
                if (Checks.areEqual(ResultDialog.Companion.readButton(bundle), "FIRST_BTN")) {
                    // Calling getClass() on a null call manager throws NullPointerException before
                    // the intent is started.
                    activity.getCallManager().getClass();
                    activity.startActivity(Navigator.createCallIntent(activity));
                    return;
                }
                return;
        }
    }
}
