/*
 * Wraps an AccountData with the label shown for it in a selection list. getLabel feeds the
 * SelectionItem user, and getSelectedAccount returns the data once an entry is picked. Equality
 * and hashing use both fields, so entries with the same label and account count as one.
 */
package app.norlemex;

import com.syleno.enduser.data.selectaccount.AccountData;

import app.dialog.selection.SelectionItem;

public final class AccountSelectionItem implements SelectionItem {
    public final String displayName;
    public final AccountData item;

    public AccountSelectionItem(final String displayName, final AccountData item) {
        // Only displayName is checked and throws when null; item is stored unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
        this.item = item;
    }

    /** The chosen account (the forgot-details navigation reads it). */
    public final AccountData getSelectedAccount() {
        return this.item;
    }

    @Override
    public final String getLabel() {
        return this.displayName;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSelectionItem)) {
            return false;
        }
        final AccountSelectionItem accountSelectionItem = (AccountSelectionItem)other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, accountSelectionItem.displayName) && kotlin.jvm.internal.Intrinsics.areEqual(this.item, accountSelectionItem.item);
    }

    @Override
    public final int hashCode() {
        // Example: a label hashing to 2 gives 62 plus the item's hash.
        return this.item.hashCode() + this.displayName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The printed name is AccountSelectionViewObject, not this class's name.
        final StringBuilder sb = new StringBuilder("AccountSelectionViewObject(displayName=");
        sb.append(this.displayName);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }
}
