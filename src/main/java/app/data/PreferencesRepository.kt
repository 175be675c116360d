package app.data

/**
 * Repository type that the view models depend on; PreferencesRepositoryImpl (built in ServiceProvider) implements it.
 */
interface PreferencesRepository
