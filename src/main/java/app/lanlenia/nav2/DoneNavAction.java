/*
 * Data-free NavAction signalling completion, shared through the single INSTANCE.
 */
package app.lanlenia.nav2;

public final class DoneNavAction extends NavAction {

    public static final DoneNavAction INSTANCE = new DoneNavAction();
}
