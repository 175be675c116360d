package app.lanlenia;

import ct.utils.strings.StringRef;

/**
 * ExpiryNotice variant that carries a text reference to show.
 */
public final class TextMessage extends ExpiryNotice {
    public final StringRef text;

    // Reads StringRef's stability flag, which loads that class
    static
    {
        int i = StringRef.$stable;
    }

    public TextMessage(StringRef text) {
        this.text = text;
    }
}
