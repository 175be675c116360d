package app.data

/**
 * Repository type that the view models depend on; CarbonFootprintRepositoryImpl (built in ServiceProvider) implements it.
 */
interface CarbonFootprintRepository
