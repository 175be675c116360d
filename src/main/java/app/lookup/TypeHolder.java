/*
 * Immutable pairing of a class with its type factory, held in public final fields.
 */
package app.lookup;

import types.TypeFactory;

public final class TypeHolder {
    public final Class type;
    public final TypeFactory factory;

    public TypeHolder(Class cls, TypeFactory typeFactory) {
        this.type = cls;
        this.factory = typeFactory;
    }
}
