package app.data

/**
 * Repository type that the view models depend on; ApiSessionSource (built in ServiceProvider) implements it.
 */
interface ObbelorStatusRepository
