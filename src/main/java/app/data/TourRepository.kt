package app.data

/**
 * Repository type that the view models depend on; TourRepositoryImpl (built in ServiceProvider) implements it.
 */
interface TourRepository
