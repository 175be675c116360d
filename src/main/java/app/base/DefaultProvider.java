package app.base;

import app.hilt.ActivityModuleHolder;
import app.inject.Provider;

public final class DefaultProvider implements Provider {
    /**
     * Returns a new ActivityModuleHolder on every call; any reuse is left to a wrapper.
     */
    @Override
    public final Object get() {
        return new ActivityModuleHolder();
    }
}
