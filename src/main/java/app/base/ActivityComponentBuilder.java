/*
 * Stores the activity it is given and, on build, creates an ActivityComponent from the app and
 * retained components fixed at construction. Call activity(...) before build(). The activity is
 * only checked for presence; the new component receives just the two parent components.
 */
package app.base;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * What the retained component hands Hilt's ActivityComponentManager: it builds the
 * ActivityComponent of one activity instance.
 */
public final class ActivityComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(
            final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(final Activity activity) {
        // A null activity fails here with NullPointerException. A repeated call replaces the
        // stored activity.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(singletonComponent, activityRetainedComponent);
    }
}
