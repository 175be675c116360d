/*
 * Pay-status event holding the text reference of a message to show.
 */
package app.lanlenia.nav;

import ct.utils.strings.StringRef;

public final class MessageText extends PayStatusEvent {

    public MessageText(StringRef text) {
        this.text = text;
    }

    public final StringRef text;
}
