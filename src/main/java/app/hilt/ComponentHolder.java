package app.hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the app's Hilt entry-point bases that build their own component (the messaging
 * service): Hilt's GeneratedComponentManager under the name these bases use.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
