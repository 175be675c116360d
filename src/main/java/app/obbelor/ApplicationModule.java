/*
 * Supplies the Android Application for dependency injection by taking it from the context held in
 * an app-context module.
 */
package app.obbelor;

import android.app.Application;

import appcontext.AppContextModule;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule implements Factory {
    public static Application provideApplication(AppContextModule module) {
        Application application = Contexts.getApplication(module.context);
        // Throws at provision time if the context yields no Application, so null is never
        // injected.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
