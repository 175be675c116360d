/*
 * Reads the show-username screen's arguments out of a Bundle. fromBundle() checks that
 * selectedAccountData exists and is non-null, then stores it in the arguments map. The getter,
 * equals, hashCode and toString all read that map.
 */
package app.auth;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.data.selectaccount.AccountData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ShowUsernameFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ShowUsernameFragmentArgs fromBundle(Bundle bundle) {
        ShowUsernameFragmentArgs __result = new ShowUsernameFragmentArgs();
        // The class loader is set before reading so a Parcelable or Serializable AccountData can
        // be rebuilt from the bundle.
        bundle.setClassLoader(ShowUsernameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedAccountData")) {
            // Checked against the class, so for a given AccountData type this branch is the same
            // on every call.
            if (Parcelable.class.isAssignableFrom(AccountData.class) || Serializable.class.isAssignableFrom(AccountData.class)) {
                AccountData selectedAccountData = (AccountData) bundle.get("selectedAccountData");
                if (selectedAccountData == null) {
                    // A key present with a null value fails here and a missing key fails below;
                    // either way no args object is returned.
                    throw new IllegalArgumentException("Argument \"selectedAccountData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("selectedAccountData", selectedAccountData);
            } else {
                throw new UnsupportedOperationException(AccountData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedAccountData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AccountData getSelectedAccountData() {
        return (AccountData) arguments.get("selectedAccountData");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowUsernameFragmentArgs that = (ShowUsernameFragmentArgs) object;
        if (arguments.containsKey("selectedAccountData") != that.arguments.containsKey("selectedAccountData")) {
            return false;
        }
        if (getSelectedAccountData() != null ? !getSelectedAccountData().equals(that.getSelectedAccountData()) : that.getSelectedAccountData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // No action id is mixed in; an empty args object hashes to 31, since 31*1 + 0.
        result = 31 * result + (getSelectedAccountData() != null ? getSelectedAccountData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShowUsernameFragmentArgs{"
                + "selectedAccountData=" + getSelectedAccountData()
                + "}";
    }
}
