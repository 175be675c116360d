/*
 * Service-level component that keeps only the app-wide component it was built from, and is typed
 * as ServiceInjector for Hilt.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import app.messaging.ServiceInjector;

public final class ServiceComponent implements ServiceInjector, GeneratedComponent, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent singletonComponent;

    public ServiceComponent(final AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
