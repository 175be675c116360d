/*
 * ExpiryNotice variant whose only data is a fixed dialog key string.
 */
package app.lanlenia;

public final class ExpiryNoticeDialogKey extends ExpiryNotice {
    public final String key;

    public ExpiryNoticeDialogKey() {
        this.key = "EXP_DATE_NOTICE_DIALOG_LICRENVEHICLE";
    }

}
