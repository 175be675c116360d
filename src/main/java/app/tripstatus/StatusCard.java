/*
 * An enum with a single constant, STATUS_CARD.
 */
package app.tripstatus;

public enum StatusCard {
    STATUS_CARD
}
