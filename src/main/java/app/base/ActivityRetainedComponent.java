package app.base;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Keeps the app-wide component and a wrapped provider of the retained lifecycle.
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
        provider = DoubleCheck.provider(new DefaultProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    /**
     * One lifecycle per retained scope: the provider caches the first one built.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }
}
