package app.fleet.list;

/**
 * What the vehicle list screens are told to show (RefreshList: new vehicle, asset and group lists).
 */
public abstract class ListAction {
}
