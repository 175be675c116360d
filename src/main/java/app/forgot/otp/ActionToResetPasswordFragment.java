/*
 * Describes one navigation action that carries the chosen AccountData to the screen reached
 * through R.id.action_to_resetPasswordFragment. The constructor stores the account in the
 * arguments map under "selectedAccountData", and getArguments copies that entry into a Bundle.
 * equals, hashCode and toString read the same map through getSelectedAccountData, so two instances
 * match only when they hold equal accounts for the same action.
 */
package app.forgot.otp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syleno.enduser.data.selectaccount.AccountData;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToResetPasswordFragment implements NavDirections {
  /**
   * Public and mutable, so anything put into or removed from it changes what getArguments, equals
   * and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  public ActionToResetPasswordFragment(@NonNull AccountData selectedAccountData) {
    this.arguments.put("selectedAccountData", selectedAccountData);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedAccountData")) {
      AccountData selectedAccountData = (AccountData) arguments.get("selectedAccountData");
      // Which branch runs depends only on the AccountData class, not on the value: Parcelable
      // wins, then Serializable, else the throw below. A null value is always stored through
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(AccountData.class) || selectedAccountData == null) {
        __result.putParcelable("selectedAccountData", Parcelable.class.cast(selectedAccountData));
      } else if (Serializable.class.isAssignableFrom(AccountData.class)) {
        __result.putSerializable("selectedAccountData", Serializable.class.cast(selectedAccountData));
      } else {
        throw new UnsupportedOperationException(AccountData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_to_resetPasswordFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AccountData getSelectedAccountData() {
    return (AccountData) arguments.get("selectedAccountData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionToResetPasswordFragment that = (ActionToResetPasswordFragment) object;
    // Key presence is compared before the value, so an instance lacking the entry never equals one
    // that holds it, even when that one holds null.
    if (arguments.containsKey("selectedAccountData") != that.arguments.containsKey("selectedAccountData")) {
      return false;
    }
    if (getSelectedAccountData() != null ? !getSelectedAccountData().equals(that.getSelectedAccountData()) : that.getSelectedAccountData() != null) {
      return false;
    }
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a null account this gives 31 * 1 + 0 = 31, and the next step gives 31 * 31 +
    // actionId = 961 + actionId.
    result = 31 * result + (getSelectedAccountData() != null ? getSelectedAccountData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToResetPasswordFragment(actionId=" + getActionId() + "){"
        + "selectedAccountData=" + getSelectedAccountData()
        + "}";
  }
}
