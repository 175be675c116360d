/*
 * Holds a Provider and an initially empty HashMap of entries; the Context passed to the
 * constructor is not kept.
 */
package components;

import android.content.Context;

import java.util.HashMap;

import com.google.firebase.inject.Provider;

public final class ComponentContainer {
    public final Provider provider;
    public final HashMap entries = new HashMap<>();

    public ComponentContainer(Context context, Provider provider) {
        this.provider = provider;
    }
}
