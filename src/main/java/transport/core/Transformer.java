/*
 * Maps one input object to an output object, with both typed as Object.
 */
package transport.core;

public interface Transformer {
    Object transform(Object input);
}
