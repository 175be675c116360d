package app.data

/**
 * Repository type that the view models depend on; ObbelorRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ObbelorRepository
