package appcontext;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * AppComponent's application-context module: the application Context that ServiceProvider and
 * ApplicationModule read, taken from Hilt's ApplicationContextModule.
 */
public final class AppContextModule {
    public final Context context;

    public AppContextModule(final ApplicationContextModule applicationContextModule) {
        this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }
}
