package app.tour

/**
 * The holder of a tour start page's clicks (TourStartFragment); the start page's binding keeps it.
 */
interface TourStartHandler
