/*
 * Names the two click kinds: the item itself and its map icon.
 */
package app.activityfeed;

public enum ClickType {
 ITEM_CLICK,
 MAP_ICON_CLICK;
}
