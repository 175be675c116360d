/*
 * Holds one VehicleVM unchanged, with no other state or behaviour.
 */
package velderex;

public final class VehicleItemWrapper {
    public final VehicleVM item;

    public VehicleItemWrapper(VehicleVM item) {
        this.item = item;
    }
}
