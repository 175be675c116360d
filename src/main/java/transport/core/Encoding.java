/*
 * Identifies a data encoding by its name alone, so two instances with the same name are equal and
 * hash alike.
 */
package transport.core;

import app.async.LayoutHelpers;

/**
 * A String-identified encoding type
 */
public final class Encoding {
    public final String name;

    public Encoding(final String name) {
        // Null names are refused at construction, which lets equals and hashCode use name without
        // null checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(
            final Object encoding) {
        if (this == encoding) {
            return true;
        } else if (!(encoding instanceof Encoding)) {
            return false;
        } else {
            final Encoding other = (Encoding) encoding;
            return this.name.equals(other.name);
        }
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with a fixed constant, so equal names still give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return LayoutHelpers.concatString(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
