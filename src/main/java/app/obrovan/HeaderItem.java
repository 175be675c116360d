/*
 * A header row holding one int title; equality and hash use only that int, so headers with equal
 * titles match, and toString prints, for title 7, Header(title=7).
 */
package app.obrovan;

import app.async.LayoutHelpers;

public final class HeaderItem extends ObroVanItem {
    public final int title;

    public HeaderItem(int i) {
        this.title = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HeaderItem) && this.title == ((HeaderItem) obj).title;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.title;
    }

    @Override // java.lang.Object
    public final String toString() {
        return LayoutHelpers.appendIntAndString(new StringBuilder("Header(title="), this.title, ")");
    }
}
