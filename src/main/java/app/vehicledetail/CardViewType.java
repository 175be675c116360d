/*
 * Single-constant enum whose only value is CARD.
 */
package app.vehicledetail;

public enum CardViewType {
    CARD
}
