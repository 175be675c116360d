/*
 * Enum whose single constant tags clicks on a service type card.
 */
package app.ui.servicetype;

public enum ServiceTypeClickAction {
    SERVICETYPE_CARD
}
