package app.data

/**
 * Repository type that the view models depend on; ApiBinding (built in ServiceProvider) implements it.
 */
interface ContactRepository
