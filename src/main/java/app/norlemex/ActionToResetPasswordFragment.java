/*
 * Navigation direction to the reset-password screen carrying one required AccountData. The
 * constructor stores it in arguments. When navigating, getArguments turns the map into a Bundle,
 * picking Parcelable or Serializable from AccountData's class. equals and hashCode compare the
 * stored account, so two directions for equal accounts are interchangeable.
 */
package app.norlemex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.syleno.enduser.data.selectaccount.AccountData;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

import app.compose.ComposeChecks;

public final class ActionToResetPasswordFragment implements NavDirections {
    /**
     * Holds only the "selectedAccountData" key, which every method reads.
     */
    public final HashMap arguments;

    public ActionToResetPasswordFragment(final AccountData selectedAccountData) {
        this.arguments = new HashMap();
        // A null account is rejected with IllegalArgumentException, so after construction the key
        // always maps to a non-null value.
        if (selectedAccountData != null) {
            this.arguments.put("selectedAccountData", selectedAccountData);
            return;
        }
        throw new IllegalArgumentException("Argument \"selectedAccountData\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_resetPasswordFragment;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedAccountData")) {
            final AccountData accountData = (AccountData) this.arguments.get("selectedAccountData");
            // The test is on the AccountData class, not the value, so each call takes the same
            // branch. A null value would also go to putParcelable.
            if (Parcelable.class.isAssignableFrom(AccountData.class) || accountData == null) {
                bundle.putParcelable("selectedAccountData", Parcelable.class.cast(accountData));
            }
            else {
                // Reached only when AccountData is not Parcelable. An unsupported type fails with
                // UnsupportedOperationException here at navigation time, not in the constructor.
                if (!Serializable.class.isAssignableFrom((Class)AccountData.class)) {
                    throw new UnsupportedOperationException(String.valueOf(AccountData.class.getName()).concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("selectedAccountData", Serializable.class.cast(accountData));
            }
        }
        return bundle;
    }

    /**
     * Returns null only if the key is absent, which the constructor prevents.
     */
    public final AccountData getSelectedAccountData() {
        return (AccountData) this.arguments.get("selectedAccountData");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        final ActionToResetPasswordFragment actionToResetPasswordFragment = (ActionToResetPasswordFragment)object;
        // Key presence is compared before the values, so a missing key and a null value are not
        // taken as equal.
        if (this.arguments.containsKey("selectedAccountData") != actionToResetPasswordFragment.arguments.containsKey("selectedAccountData")) {
            return false;
        }
        if (this.getSelectedAccountData() != null) {
            if (this.getSelectedAccountData().equals(actionToResetPasswordFragment.getSelectedAccountData())) {
                return true;
            }
        }
        else if (actionToResetPasswordFragment.getSelectedAccountData() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        if (this.getSelectedAccountData() != null) {
            hashCode = this.getSelectedAccountData().hashCode();
        }
        // Uses 0 as the account hash when none is stored, then passes it with the action id to
        // ComposeChecks.combineHash.
        return ComposeChecks.combineHash(hashCode, 31, 31, R.id.action_to_resetPasswordFragment);
    }

    @Override
    public final String toString() {
        return "ActionToResetPasswordFragment(actionId=2131361892){selectedAccountData=" + this.getSelectedAccountData() + "}";
    }
}
