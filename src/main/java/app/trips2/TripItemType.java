package app.trips2;

/**
 * Constant order sets ordinal(), so reordering changes the ordinal values.
 */
public enum TripItemType {
    TRIP_CARD,
    TRIP_BTN_DETAIL,
    TRIP_NOTE,
    TRIP_NOTE_BTN_DELETE
}
