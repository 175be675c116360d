/*
 * Data-free NavAction signalling cancellation, shared through the single INSTANCE.
 */
package app.lanlenia.nav2;

public final class CancelNavAction extends NavAction {

    public static final CancelNavAction INSTANCE = new CancelNavAction();
}
