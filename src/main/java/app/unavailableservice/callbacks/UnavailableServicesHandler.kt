package app.unavailableservice.callbacks

/**
 * The click handler the "service not active" layout binds; the binding hands its clicks to the
 * UnavailableServiceFragment that implements it.
 */
interface UnavailableServicesHandler
