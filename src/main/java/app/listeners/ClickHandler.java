package app.listeners;

/**
 * A data binding that handles its views' clicks in one place, switching on the id its
 * ClickDispatcher (kind 0) was built with.
 */
public interface ClickHandler {
    void onClick(int id);
}
