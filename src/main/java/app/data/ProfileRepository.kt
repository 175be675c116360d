package app.data

/**
 * Repository type that the view models depend on; ApiSessionHolder (built in ServiceProvider) implements it.
 */
interface ProfileRepository
