package app.data

/**
 * Repository type that the view models depend on; SearchState (built in ServiceProvider) implements it.
 */
interface ObbelorRepository
