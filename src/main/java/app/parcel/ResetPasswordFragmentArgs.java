/*
 * Navigation arguments for the reset password screen. fromBundle checks that the bundle holds a
 * non-null AccountData under the key selectedAccountData and stores it in the arguments map. The
 * getter, equals, hashCode and toString all read that single entry.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.data.selectaccount.AccountData;

import java.io.Serializable;
import java.util.HashMap;

public final class ResetPasswordFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public ResetPasswordFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
        // Serializable classes when the value is read.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException, because the argument has no default value
        // to fall back on.
        if (bundle.containsKey("selectedAccountData")) {
        } else {
            throw new IllegalArgumentException("Required argument \"selectedAccountData\" is "
                    + "missing and does not have an android:defaultValue");
        }
        // Runtime check that AccountData can travel in a bundle. A type that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException before any read.
        if (Parcelable.class.isAssignableFrom(AccountData.class)
                || Serializable.class.isAssignableFrom(AccountData.class)) {
        } else {
            throw new UnsupportedOperationException(AccountData.class.getName()
                    + " must implement Parcelable or Serializable or must"
                    + " be an Enum.");
        }
        // A key that is present but holds null passes the containsKey check. It is caught below
        // and rejected with IllegalArgumentException.
        AccountData selectedAccountData = bundle.get("selectedAccountData") == null ? null
                : (AccountData) bundle.get("selectedAccountData");
        if (selectedAccountData == null) {
            throw new IllegalArgumentException("Argument \"selectedAccountData\" is marked as"
                    + " non-null but was passed a null value.");
        }
        __result.arguments.put("selectedAccountData", selectedAccountData);
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final AccountData getSelectedAccountData() {
        // Returns null only for an instance built with the no-argument constructor, since
        // fromBundle always stores a non-null value.
        return (AccountData) arguments.get("selectedAccountData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
        // Equality first requires both maps to agree on whether the key is present, then compares
        // the stored values with null-safe equals.
        if (arguments.containsKey("selectedAccountData") != that.arguments.containsKey("selectedAccountData")) {
            return false;
        }
        if (getSelectedAccountData() != null ? !getSelectedAccountData().equals(that.getSelectedAccountData()) : that.getSelectedAccountData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For example, a null account gives 31 * 1 + 0 = 31, and otherwise the result is 31 plus
        // the account's hash.
        result = 31 * result + (getSelectedAccountData() != null ? getSelectedAccountData().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ResetPasswordFragmentArgs{"
                + "selectedAccountData=" + getSelectedAccountData()
                + "}";
    }
}
