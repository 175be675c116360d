/*
 * Stateless ExpiryNotice variant, exposed through a shared INSTANCE.
 */
package app.lanlenia;

public final class ExpiryNoticeNone extends ExpiryNotice {
    public static final ExpiryNoticeNone INSTANCE = new ExpiryNoticeNone();
}
