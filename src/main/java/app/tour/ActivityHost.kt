package app.tour

/**
 * The host of the tour layout's clicks (TourActivity).
 */
interface ActivityHost
