/*
 * List row for a section header, identified and compared solely by its int title, which the
 * adapter passes to the header binding as a resource id.
 */
package app.norletro;

public final class HeaderItem extends NorleTroListItem {
    public final int title;

    public HeaderItem(int title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof HeaderItem)) return false;

        HeaderItem that = (HeaderItem) other;
        return this.title == that.title;
    }

    @Override
    public final int hashCode() {
        return title;
    }

    @Override
    public final String toString() {
        return "Header(title=" + title + ")";
    }
}
