/*
 * Wraps a single component so that ComponentContainer can take a set of them.
 */
package app.components;

import pf.c_2;

public final class ComponentHolder {
    public final c_2 component;

    public ComponentHolder(c_2 component) {
        this.component = component;
    }
}
