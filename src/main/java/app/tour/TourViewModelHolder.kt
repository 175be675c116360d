package app.tour

/**
 * The holder of a tour start page's clicks (TourStartFragment); the start page's binding keeps it.
 */
interface TourViewModelHolder

/** The same role under the name the start page implements. */
typealias TourStartHandler = TourViewModelHolder
