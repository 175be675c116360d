package app.data

/**
 * Repository type that the view models depend on; SessionApiBinding2 (built in ServiceProvider) implements it.
 */
interface FeedRepository
