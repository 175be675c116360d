package alerts

/**
 * A two-button confirmation under the name the trips screen imports: an InfoDialog whose first
 * button is the positive one (see TripsHomeSupport.kt for setPositiveText/setNegativeText/setDismissible).
 */
typealias ConfirmationDialog = infodialog.InfoDialog
