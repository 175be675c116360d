package model;

/**
 * The how-to tours. featureId is the id the backend knows the tour's content by; getName() is the
 * name its analytics events carry.
 */
public enum TourStartStep {
    LOGBOOK(1, "logbookTour"),
    CHANGE_PASSWORD(2, "changePasswordTour");

    public final int featureId;
    private final String trackingName;

    TourStartStep(int featureId, String trackingName) {
        this.featureId = featureId;
        this.trackingName = trackingName;
    }

    public String getName() {
        return trackingName;
    }
}
