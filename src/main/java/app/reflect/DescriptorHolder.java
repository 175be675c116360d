/*
 * Single-method interface for objects that expose a zj.i_2 descriptor.
 */
package app.reflect;

public interface DescriptorHolder {
    zj.i_2 getDescriptor();
}
