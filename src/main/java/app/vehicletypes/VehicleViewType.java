/*
 * Names the kinds of element a vehicle type row reports on click; VEHICLE_CARD is the only one.
 */
package app.vehicletypes;

public enum VehicleViewType {
    VEHICLE_CARD;

    private VehicleViewType() {
    }
}
