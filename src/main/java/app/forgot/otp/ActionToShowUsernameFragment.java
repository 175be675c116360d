/*
 * Describes one navigation action that carries the selected AccountData to the screen reached
 * through R.id.action_to_showUsernameFragment. It works the same way as the reset-password action,
 * differing only in the action id. The constructor puts the account under "selectedAccountData",
 * getArguments copies it into a Bundle, and equals, hashCode and toString read it back through
 * getSelectedAccountData.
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

public final class ActionToShowUsernameFragment implements NavDirections {
  /**
   * Holds the one argument by name. It is public, so an entry changed here after construction is
   * what getArguments and equals will use.
   */
  public final HashMap arguments = new HashMap();

  public ActionToShowUsernameFragment(@NonNull AccountData selectedAccountData) {
    this.arguments.put("selectedAccountData", selectedAccountData);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedAccountData")) {
      AccountData selectedAccountData = (AccountData) arguments.get("selectedAccountData");
      // The class check is fixed for AccountData, and Parcelable is tried before Serializable. A
      // null value always goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(AccountData.class) || selectedAccountData == null) {
        __result.putParcelable("selectedAccountData", Parcelable.class.cast(selectedAccountData));
      } else if (Serializable.class.isAssignableFrom(AccountData.class)) {
        __result.putSerializable("selectedAccountData", Serializable.class.cast(selectedAccountData));
      } else {
        // Thrown on every call that has the key when AccountData is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(AccountData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_to_showUsernameFragment;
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
    ActionToShowUsernameFragment that = (ActionToShowUsernameFragment) object;
    // Presence of the key must match on both sides before the accounts themselves are compared
    // with equals.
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
    // Example: an absent or null account contributes 0, giving 31, and the action id step then
    // yields 961 + actionId.
    result = 31 * result + (getSelectedAccountData() != null ? getSelectedAccountData().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToShowUsernameFragment(actionId=" + getActionId() + "){"
        + "selectedAccountData=" + getSelectedAccountData()
        + "}";
  }
}
