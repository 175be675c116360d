/*
 * Immutable record of a key class, a value class and a type handler, all three fixed by the
 * constructor; the handler is kept in the field named descriptor.
 */
package app.lookup;

import types.TypeHandler;

public final class TypeTriple {
    public final Class keyType;
    public final Class valueType;
    public final TypeHandler descriptor;

    public TypeTriple(Class cls, Class cls2, TypeHandler typeHandler) {
        this.keyType = cls;
        this.valueType = cls2;
        this.descriptor = typeHandler;
    }
}
