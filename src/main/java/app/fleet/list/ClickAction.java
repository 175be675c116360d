/*
 * Enum of list click actions, with REGISTRATION_CLICK as its one constant.
 */
package app.fleet.list;

public enum ClickAction {
    REGISTRATION_CLICK;

    private ClickAction() {
    }
}
