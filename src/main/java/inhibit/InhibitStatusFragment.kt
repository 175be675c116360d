package inhibit

/** The start-prevention list screen, under the name its confirm-dialog action uses. */
typealias InhibitStatusFragment = app.obbelor.ObbelorVehicleListFragment
