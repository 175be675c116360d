package app.trips.charts

/** The daily-trip button can't be used (no vehicle chosen yet, or no connection): dimmed, not clickable. */
object Disabled : TripBtnState()
