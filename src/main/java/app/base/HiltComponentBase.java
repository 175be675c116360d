package app.base;

import app.component.ComponentMarker;
import app.retained.RetainedComponent;

/**
 * Declares no members; it only bundles the interfaces the retained component implements.
 */
public abstract class HiltComponentBase implements
        RetainedComponent,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        ComponentMarker {}
