/*
 * Collects components into a map keyed by class: either a read-only copy of the registry's map, or
 * a mutable map filled from a set of holders.
 */
package app.components;

import com.bumptech.glide.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ComponentContainer {
    public final Map components;

    @SuppressWarnings("unchecked")
    public ComponentContainer(h_2 registry) {
        this.components = Collections.unmodifiableMap(new HashMap<>(registry.a));
    }

    @SuppressWarnings("unchecked")
    public ComponentContainer(Set<ComponentHolder> componentHolders) {
        this.components = new HashMap<>();

        for (ComponentHolder componentHolder : componentHolders) {
            // Entries are keyed by the component's runtime class, so if two holders have
            // components of the same class, the one iterated last wins.
            components.put(componentHolder.component.getClass(), componentHolder.component);
        }
    }
}
