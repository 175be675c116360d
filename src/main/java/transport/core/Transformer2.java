package transport.core;

/**
 * Maps one value to another. Input and output types are unchecked.
 */
public interface Transformer2 {
    Object transform(Object input);
}
