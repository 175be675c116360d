package app.devices

/**
 * Repository type that the view models depend on; SetupDependencies (built in ServiceProvider) implements it.
 */
interface DeviceManager
