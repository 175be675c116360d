/*
 * Enum declaring exactly one constant, CARD, and no other members.
 */
package app.ui.language;

public enum CardType {
    CARD
}
