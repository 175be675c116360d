package app.data

/**
 * Repository type that the view models depend on; ActivityFeedRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ActivityFeedRepository
