package app.trips

/**
 * The trips list filter a TripListBinding2 holds (tripsFilter); the class was missing. The
 * filter values themselves are TripListViewModel.tripsFilter.
 */
interface TripsFilter
