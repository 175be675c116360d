package app.base;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class DefaultProvider implements Provider {
    /**
     * Returns a new RetainedLifecycleImpl on every call; any reuse is left to a wrapper.
     */
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
