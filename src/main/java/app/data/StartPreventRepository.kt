package app.data

/**
 * Repository type that the view models depend on; ApiSessionSource5 (built in ServiceProvider) implements it.
 */
interface StartPreventRepository
