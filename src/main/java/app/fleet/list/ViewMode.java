/*
 * Enum of list view modes; CARD is its only constant.
 */
package app.fleet.list;

public enum ViewMode {
    CARD;

    private ViewMode() {
    }
}
