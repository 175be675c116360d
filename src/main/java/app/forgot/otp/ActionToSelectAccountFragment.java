/*
 * Describes one navigation action that carries an AccountListData to the account picker reached
 * through R.id.action_to_selectAccountFragment. The list goes into the arguments map under
 * "accountListData" at construction, and getArguments writes it into a Bundle for the destination.
 * The getter, equals, hashCode and toString all read that same map entry, and equality also
 * requires the same action id.
 */
package app.forgot.otp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syleno.enduser.data.selectaccount.AccountListData;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToSelectAccountFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionToSelectAccountFragment(@NonNull AccountListData accountListData) {
    this.arguments.put("accountListData", accountListData);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountListData")) {
      AccountListData accountListData = (AccountListData) arguments.get("accountListData");
      // The Parcelable or Serializable test is made on the AccountListData class itself, so it
      // gives the same answer for every value. A null list skips the test and goes in as a null
      // parcelable.
      if (Parcelable.class.isAssignableFrom(AccountListData.class) || accountListData == null) {
        __result.putParcelable("accountListData", Parcelable.class.cast(accountListData));
      } else if (Serializable.class.isAssignableFrom(AccountListData.class)) {
        __result.putSerializable("accountListData", Serializable.class.cast(accountListData));
      } else {
        // Reached only when AccountListData implements neither interface, and then on every call,
        // whatever the value.
        throw new UnsupportedOperationException(AccountListData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_to_selectAccountFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AccountListData getAccountListData() {
    return (AccountListData) arguments.get("accountListData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionToSelectAccountFragment that = (ActionToSelectAccountFragment) object;
    // A missing entry and a null entry are told apart here before the values are compared.
    if (arguments.containsKey("accountListData") != that.arguments.containsKey("accountListData")) {
      return false;
    }
    if (getAccountListData() != null ? !getAccountListData().equals(that.getAccountListData()) : that.getAccountListData() != null) {
      return false;
    }
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for a null list the running result becomes 31, and then 961 + actionId once the
    // action id is folded in.
    result = 31 * result + (getAccountListData() != null ? getAccountListData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToSelectAccountFragment(actionId=" + getActionId() + "){"
        + "accountListData=" + getAccountListData()
        + "}";
  }
}
