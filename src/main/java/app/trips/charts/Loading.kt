package app.trips.charts

/** The daily trip's first events are being fetched. */
object Loading : TripBtnState()
