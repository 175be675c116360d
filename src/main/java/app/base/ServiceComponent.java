package app.base;

import app.component.ComponentMarker;
import app.messaging.ServiceInjector;

/**
 * Only keeps the singleton component and adds no methods of its own.
 */
public final class ServiceComponent implements ServiceInjector, ComponentMarker {
    public final AppComponent singletonComponent;

    public ServiceComponent(final AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
