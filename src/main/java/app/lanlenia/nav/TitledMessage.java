/*
 * Dialog event pairing a key with a title reference; two messages are equal when their titles have
 * the same content and their keys are equal.
 */
package app.lanlenia.nav;

import checks.Checks;

import ct.utils.strings.StringRef;

public final class TitledMessage extends PayStatusDialogEvent {

    public TitledMessage(String key, StringRef title) {
        this.title = title;
        this.key = key;
    }
    public final StringRef title;
    public final String key;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TitledMessage){
            TitledMessage msg = (TitledMessage) obj;
            return msg.title.isSameContent(title) && Checks.areEqual(msg.key, key);
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null title makes this throw.
        return (title.hashCode() * 31) + (key == null ? 0 : key.hashCode());
    }
}
