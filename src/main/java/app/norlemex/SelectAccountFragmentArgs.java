/*
 * Reads the select-account screen's required AccountListData from a navigation Bundle. fromBundle
 * is the only path that fills arguments, so an instance from the public constructor holds nothing
 * and getAccountListData returns null. fromBundle checks in order that the key exists, that the
 * class can travel in a Bundle, and that the value is non-null, failing at the first broken rule.
 */
package app.norlemex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.syleno.enduser.data.selectaccount.AccountListData;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectAccountFragmentArgs implements NavArgs
{
    public final HashMap arguments;

    public SelectAccountFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SelectAccountFragmentArgs fromBundle(final Bundle bundle) {
        final SelectAccountFragmentArgs selectAccountFragmentArgs = new SelectAccountFragmentArgs();
        // Sets the class loader so the Bundle can rebuild AccountListData from app classes when it
        // is unparceled.
        bundle.setClassLoader(SelectAccountFragmentArgs.class.getClassLoader());
        // A missing key throws; there is no default value to fall back on.
        if (!bundle.containsKey("accountListData")) {
            throw new IllegalArgumentException("Required argument \"accountListData\" is missing and does not have an android:defaultValue");
        }
        // A class-level test: a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException before the value is read.
        if (Parcelable.class.isAssignableFrom((Class)AccountListData.class) || Serializable.class.isAssignableFrom((Class)AccountListData.class)) {
            // bundle.get returns either stored form. A value of another type stored under this key
            // fails this cast with ClassCastException.
            final AccountListData accountListData = (AccountListData)bundle.get("accountListData");
            if (accountListData != null) {
                selectAccountFragmentArgs.arguments.put("accountListData", accountListData);
                return selectAccountFragmentArgs;
            }
            // Present but null is rejected with IllegalArgumentException, the same type as a
            // missing key.
            throw new IllegalArgumentException("Argument \"accountListData\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new UnsupportedOperationException(String.valueOf(AccountListData.class.getName()).concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final AccountListData getAccountListData() {
        return (AccountListData) this.arguments.get("accountListData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        final SelectAccountFragmentArgs selectAccountFragmentArgs = (SelectAccountFragmentArgs)object;
        // Differing key presence makes two instances unequal before their values are compared.
        if (this.arguments.containsKey("accountListData") != selectAccountFragmentArgs.arguments.containsKey("accountListData")) {
            return false;
        }
        if (this.getAccountListData() != null) {
            if (this.getAccountListData().equals(selectAccountFragmentArgs.getAccountListData())) {
                return true;
            }
        }
        else if (selectAccountFragmentArgs.getAccountListData() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        if (getAccountListData() != null) {
            hashCode = getAccountListData().hashCode();
        }
        // Example: an empty instance hashes to 31; otherwise the result is 31 plus the data's
        // hash.
        return 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "SelectAccountFragmentArgs{accountListData=" + this.getAccountListData() + "}";
    }
}
