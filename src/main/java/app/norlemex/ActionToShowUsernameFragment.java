/*
 * Navigation direction to the show-username screen carrying one required AccountData. The public
 * constructor fills the arguments map. getArguments builds the Bundle that navigation delivers to
 * the destination, and equals and hashCode work on the stored account. The shape is the same as
 * ActionToResetPasswordFragment; only the action id differs.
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

public final class ActionToShowUsernameFragment implements NavDirections {
    /**
     * Keyed only by "selectedAccountData"; getArguments and the accessors read nothing else.
     */
    public final HashMap arguments;

    public ActionToShowUsernameFragment(final AccountData selectedAccountData) {
        this.arguments = new HashMap();
        // A null account throws IllegalArgumentException, so a built instance always holds a
        // non-null account.
        if (selectedAccountData != null) {
            this.arguments.put("selectedAccountData", selectedAccountData);
            return;
        }
        throw new IllegalArgumentException("Argument \"selectedAccountData\" is marked as non-null but was passed a null value.");
    }
    
    @Override
    public final int getActionId() {
        return R.id.action_to_showUsernameFragment;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedAccountData")) {
            final AccountData accountData = (AccountData) this.arguments.get("selectedAccountData");
            // AccountData's class decides the Bundle form, so the branch is the same on every
            // call. A null value would also go to putParcelable.
            if (Parcelable.class.isAssignableFrom(AccountData.class) || accountData == null) {
                bundle.putParcelable("selectedAccountData", Parcelable.class.cast(accountData));
            }
            else {
                // A type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException when the Bundle is built, not when the direction
                // is created.
                if (!Serializable.class.isAssignableFrom((Class)AccountData.class)) {
                    throw new UnsupportedOperationException(String.valueOf(AccountData.class.getName()).concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("selectedAccountData", Serializable.class.cast(accountData));
            }
        }
        return bundle;
    }
    
    /**
     * null only if the key is missing, which construction never allows.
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
        final ActionToShowUsernameFragment actionToShowUsernameFragment = (ActionToShowUsernameFragment)object;
        // The key must be present in both or absent in both before the values are compared.
        if (this.arguments.containsKey("selectedAccountData") != actionToShowUsernameFragment.arguments.containsKey("selectedAccountData")) {
            return false;
        }
        if (this.getSelectedAccountData() != null) {
            if (this.getSelectedAccountData().equals(actionToShowUsernameFragment.getSelectedAccountData())) {
                return true;
            }
        }
        else if (actionToShowUsernameFragment.getSelectedAccountData() == null) {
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
        // The account hash, or 0 if there is none, goes with the action id into
        // ComposeChecks.combineHash.
        return ComposeChecks.combineHash(hashCode, 31, 31, R.id.action_to_showUsernameFragment);
    }
    
    @Override
    public final String toString() {
        return "ActionToShowUsernameFragment(actionId=2131361894){selectedAccountData=" + this.getSelectedAccountData() + "}";
    }
}
