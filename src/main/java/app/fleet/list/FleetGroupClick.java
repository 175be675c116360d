package app.fleet.list;

/**
 * The only kind of tap on a group card.
 */
public enum FleetGroupClick {
    CARD;
}
