/*
 * Stateless pay-status event, used through the single shared INSTANCE.
 */
package app.lanlenia.nav;

public final class Dismiss extends PayStatusEvent {

    public static final Dismiss INSTANCE = new Dismiss();
}
