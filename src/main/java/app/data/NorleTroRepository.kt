package app.data

/**
 * Repository type that the view models depend on; ApiSessionSource3 (built in ServiceProvider) implements it.
 */
interface NorleTroRepository
