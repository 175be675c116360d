package app.data

/**
 * Repository type that the view models depend on; AppSessionApiFactory (built in ServiceProvider) implements it.
 */
interface CarbonFootprintRepository
