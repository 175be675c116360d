package databinding

/**
 * The trips home binding under the name TripsHomeFragment imports: fragment_trips binds to
 * TripsHomeFragmentBinding, a TripListBinding2. The view names the fragment uses are in
 * com.syleno.enduser.ui.screens.features.trips.TripsHomeSupport.
 */
typealias FragmentTripsBinding = app.databinding.TripListBinding2
