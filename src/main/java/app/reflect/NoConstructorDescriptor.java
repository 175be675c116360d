/*
 * Visitor variant that rejects constructor descriptors. Any call to reportNoConstructor throws
 * rather than returning a value.
 */
package app.reflect;

public final class NoConstructorDescriptor extends DescriptorVisitor {
    @Override
    public final Object reportNoConstructor(zj.k_2 descriptor, Object data) {
        // A null descriptor fails this parameter check first; a non-null one reaches the
        // IllegalStateException that names it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }

    protected NoConstructorDescriptor() {
        super((zk.k_2)null);
    }
}
