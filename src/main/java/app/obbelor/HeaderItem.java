/*
 * A list entry for a section header, identified only by its int title, so two headers with equal
 * titles are equal.
 */
package app.obbelor;

import app.async.LayoutHelpers;

public final class HeaderItem extends InhibitListItem {
    public final int title;

    public HeaderItem(int title) {
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        return this.title == ((HeaderItem) other).title;
    }

    public final int hashCode() {
        // Returning the title keeps hashCode consistent with equals, which compares only the
        // title.
        return this.title;
    }

    public final String toString() {
        return LayoutHelpers.concatInt(new StringBuilder("Header(title="), this.title, ")");
    }
}
