/*
 * Keeps the three parent components given at construction and takes the fragment through
 * fragment(...). On build, it creates a FragmentComponent bound to those parents. The fragment
 * must be set first. It is checked, but the component is built from the parents alone.
 */
package app.base;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

/**
 * What the activity component hands Hilt's FragmentComponentManager: it builds the
 * FragmentComponent of one fragment instance.
 */
public final class FragmentComponentBuilder
        implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(
            final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent,
            final ActivityComponent activityComponent
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(final Fragment fragment) {
        // Rejects null at once with NullPointerException. Calling again replaces the stored
        // fragment.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException if fragment(...) was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
