/*
 * Receives the view model's SavedStateHandle and lifecycle from Hilt. It then builds a
 * ViewModelComponentImpl from the app and retained components plus that handle. Call
 * savedStateHandle(...) before build(). The lifecycle is stored in closeables, but build uses only
 * the handle.
 */
package app.bridge;

import androidx.lifecycle.SavedStateHandle;

import app.base.ActivityRetainedComponent;
import app.base.AppComponent;
import app.base.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

/**
 * Builds one ViewModelComponentImpl per view model that Hilt creates, around the handle of that
 * view model.
 */
public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    /**
     * Holds the ViewModelLifecycle given to viewModelLifecycle(...), typed as Object. It stays
     * null until that call.
     */
    public Object closeables;

    public ViewModelComponentBuilder(
            final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle savedStateHandle) {
        // Null is rejected here with NullPointerException. A repeated call overwrites the earlier
        // handle.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    /**
     * The lifecycle whose onCleared listeners run when the view model is cleared.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
        this.closeables = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // Only the handle is required. build throws IllegalStateException if savedStateHandle(...)
        // was not called, while a missing lifecycle is not checked.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
