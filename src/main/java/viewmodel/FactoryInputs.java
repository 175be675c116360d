package viewmodel;

/**
 * What BaseHiltActivity hands its Hilt view-model factory: the view model keys of the activity
 * and the builder of their components.
 */
public final class FactoryInputs {
    public final Object keys;
    public final int kind;
    public final Object builder;

    public FactoryInputs(Object keys, int kind, Object builder) {
        this.keys = keys;
        this.kind = kind;
        this.builder = builder;
    }
}
