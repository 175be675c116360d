/*
 * Adapts a TwoArgProperty into a two-argument callable. invoke forwards both arguments to the call
 * method of the lazily obtained accessor, and the wrapped property also serves as the backing
 * property.
 */
package app.reflect;

public final class PropertyAccessor extends QuotaRepository implements qj.s_2 {
    public final TwoArgProperty property;

    public PropertyAccessor(TwoArgProperty property) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PropertyAccessor) this.property.lazyAccessor.getValue()).call(first, second);
    }

    @Override
    public final PropertyBase getBackingProperty() {
        return (PropertyBase)this.property;
    }
}
