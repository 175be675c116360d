package app.listeners;

/**
 * A data binding that handles its views' clicks in one place (data binding's generated
 * "_internalCallbackOnClick"), switching on the source id its ClickDispatcherHolder was built with.
 */
public interface ClickHandlerHolder {
    void _internalCallbackOnClick(int sourceId);
}
