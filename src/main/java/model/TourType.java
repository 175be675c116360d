package model;

import com.syleno.enduser.ui.screens.features.tour.TourStartVM;
import com.syleno.mantelematics.R;

/**
 * The how-to tours. featureId is the id the backend knows the tour's content by; getName() is the
 * name its analytics events carry.
 */
public enum TourType {
    LOGBOOK(1, "logbookTour"),
    CHANGE_PASSWORD(2, "changePasswordTour");

    public final int featureId;
    private final String trackingName;

    TourType(int featureId, String trackingName) {
        this.featureId = featureId;
        this.trackingName = trackingName;
    }

    public String getName() {
        return trackingName;
    }

    /**
     * What the tour's start page shows: the logbook tour's start page carries a step label, the
     * change-password tour's only an icon, a title and a message.
     */
    public TourStartVM startInfo() {
        switch (this) {
            case LOGBOOK:
                return new TourStartVM(this, R.drawable.ic_logbook, R.string.tour_logbook_step,
                        R.string.tour_logbook_title, R.string.tour_logbook_message, null, null);
            default:
                return new TourStartVM(this, R.drawable.ic_key_on, null,
                        R.string.tour_change_password_title, R.string.tour_change_password_message, null, null);
        }
    }
}
