/*
 * Serves as the base of the Firebase messaging service. It builds its Hilt component manager
 * lazily and injects the notification manager into the concrete MessagingService the first time
 * onCreate runs, before Firebase's own setup.
 */
package app.messaging;

import app.base.AppComponent;
import app.base.ServiceComponent;

import com.syleno.enduser.notification.MessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together ensure concurrent
        // callers create only one ServiceComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injects the service's dependencies once, before it starts
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            // The cast means every concrete subclass must be MessagingService, or onCreate throws
            // ClassCastException.
            MessagingService service = (MessagingService) this;
            AppComponent appComponent = ((ServiceComponent) injector).singletonComponent;
            service.appNotificationManager = (AppConfig) appComponent.appNotificationManagerProvider.get();
        }
        // Runs after injection, so the notification manager is set before the superclass setup.
        super.onCreate();
    }
}
