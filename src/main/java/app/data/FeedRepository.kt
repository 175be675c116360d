package app.data

/**
 * Repository type that the view models depend on; FeedRepositoryImpl (built in ServiceProvider) implements it.
 */
interface FeedRepository
