package app.messaging;

/**
 * The service component's injector for the messaging service (app.base.ServiceComponent
 * implements it). The service injects its fields itself from the application component, so it
 * declares no members.
 */
public interface ServiceInjector {
}
