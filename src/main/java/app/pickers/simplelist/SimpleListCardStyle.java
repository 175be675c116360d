package app.pickers.simplelist;

/**
 * Single-constant enum, so its ordinal is always 0.
 */
public enum SimpleListCardStyle {
    SIMPLELIST_CARD
}
