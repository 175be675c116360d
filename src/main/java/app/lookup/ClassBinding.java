/*
 * Immutable pairing of a class with a type descriptor, both set once and exposed as public final
 * fields.
 */
package app.lookup;

import types.TypeDescriptor;

public final class ClassBinding {
    public final Class type;
    public final TypeDescriptor binding;

    public ClassBinding(Class cls, TypeDescriptor typeDescriptor) {
        this.type = cls;
        this.binding = typeDescriptor;
    }
}
