/*
 * NavAction carrying a title as a StringRef. Initializing this class also initializes StringRef
 * through the static read of $stable.
 */
package app.lanlenia.nav2;

import ct.utils.strings.StringRef;

public final class TitleNavAction extends NavAction {
    public final StringRef title;

    static {
        int stable = StringRef.$stable;
    }

    public TitleNavAction(StringRef stringRef) {
        this.title = stringRef;
    }
}
