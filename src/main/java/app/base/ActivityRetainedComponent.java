package app.base;

import app.inject.Provider;
import app.scope.CachedProvider;

/**
 * Keeps the app-wide component and a wrapped provider of ActivityModuleHolder objects.
 */
public final class ActivityRetainedComponent extends HiltComponentBase {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent = this;
    /**
     * Public and not final, so callers may replace the provider built in the constructor.
     */
    public Provider provider;

    public ActivityRetainedComponent(final AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        provider = CachedProvider.of(new DefaultProvider());
    }
}
