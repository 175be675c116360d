package app.data

/**
 * Repository type that the view models depend on; SessionApiHolder (built in ServiceProvider) implements it.
 */
interface TourRepository
