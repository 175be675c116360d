package app.listeners;

/**
 * A data binding that handles its views' clicks in one place, switching on the id its
 * ClickCallback was built with.
 */
public interface ClickListenerInterface {
    void handleClick(int id);
}
