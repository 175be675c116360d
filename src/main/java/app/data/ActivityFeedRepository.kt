package app.data

/**
 * Repository type that the view models depend on; ApiSessionProvider (built in ServiceProvider) implements it.
 */
interface ActivityFeedRepository
