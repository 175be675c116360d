package app.hilt.fragment

/** The logbook screen's events under the name its handlers test for. */
typealias DismissListener = NavigationClickListener
