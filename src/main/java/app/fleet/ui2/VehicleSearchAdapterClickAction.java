/*
 * Action value that ItemClickListener kind 0 passes for a vehicle-row click.
 */
package app.fleet.ui2;

public enum VehicleSearchAdapterClickAction {
    CARD
}
