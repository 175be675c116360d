/*
 * Takes the SavedStateHandleHolder that Hilt supplies, then builds an ActivityRetainedComponent
 * over the shared app component. Call savedStateHandleHolder(...) before build().
 */
package app.base;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * What the app component hands Hilt's ActivityRetainedComponentManager: it builds one
 * ActivityRetainedComponent per retained activity scope.
 */
public final class ActivityRetainedComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(final AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(final SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder fails here with NullPointerException rather than later in build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Fails with IllegalStateException when no holder was set. The holder itself is not handed
        // to the new component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(singletonComponent);
    }
}
