/*
 * Names the kind of click a simple-list row reports; SIMPLELIST_CARD is the only value.
 */
package app.pickers.simplelist;

public enum SimpleListClickAction {
    SIMPLELIST_CARD
}
