/*
 * Item kinds for the picker list; only vehicle cards exist.
 */
package velderex;

public enum PickerItemType {
    VEHICLE_CARD,
}
