/*
 * Tells acting on a card apart from changing its status.
 */
package app.trips3;

public enum CardAction {
    CARD,
    CHANGE_STATUS;
}
