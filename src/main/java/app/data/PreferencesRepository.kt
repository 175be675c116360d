package app.data

/**
 * Repository type that the view models depend on; SessionApiBinding3 (built in ServiceProvider) implements it.
 */
interface PreferencesRepository
