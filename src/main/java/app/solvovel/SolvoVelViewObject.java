/*
 * A selectable entry whose label is its display name. Equality and hash depend on that name alone,
 * so two entries with the same text are interchangeable.
 */
package app.solvovel;

import app.async.LayoutHelpers;

import app.dialog.selection.SelectionItem;

public final class SolvoVelViewObject implements SelectionItem {
    public final String displayName;

    @Override
    public final String getLabel() {
        return this.displayName;
    }

    public SolvoVelViewObject(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolvoVelViewObject)) {
            return false;
        }
        SolvoVelViewObject solvoVelViewObject = (SolvoVelViewObject) other;

        // areEqual tolerates null, so two entries with null names compare as equal here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, solvoVelViewObject.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null display name throws NullPointerException here.
        return this.displayName.hashCode();
    }

    public final String toString() {
        return LayoutHelpers.concatString(new StringBuilder("SolvoVelViewObject(displayName="), this.displayName, ")");
    }
}
