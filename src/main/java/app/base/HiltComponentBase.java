/*
 * Abstract base for the retained-scope component, with no members. It joins Hilt's
 * activity-builder and retained-lifecycle entry points, which subclasses must implement.
 */
package app.base;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltComponentBase implements
        ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {}
