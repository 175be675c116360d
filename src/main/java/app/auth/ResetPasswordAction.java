/*
 * Navigation action that carries one required AccountData to the reset-password destination. The
 * constructor stores it in the arguments map. a() packs it into a Bundle and b() gives the action
 * id. The getter, equals, hashCode and toString all read the same map.
 */
package app.auth;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.data.selectaccount.AccountData;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

import s4.d0_2;

public final class ResetPasswordAction implements d0_2 {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ResetPasswordAction(AccountData selectedAccountData) {
        // Null is rejected up front, so after construction the map always holds a non-null value.
        if (selectedAccountData == null) {
            throw new IllegalArgumentException("Argument \"selectedAccountData\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("selectedAccountData", selectedAccountData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle a() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedAccountData")) {
            AccountData selectedAccountData = (AccountData) arguments.get("selectedAccountData");
            // The check is on AccountData's class, not the instance, so the branch is fixed for
            // the type; Parcelable wins when both apply.
            if (Parcelable.class.isAssignableFrom(AccountData.class) || selectedAccountData == null) {
                __result.putParcelable("selectedAccountData", (Parcelable) Parcelable.class.cast(selectedAccountData));
            } else if (Serializable.class.isAssignableFrom(AccountData.class)) {
                __result.putSerializable("selectedAccountData", (Serializable) Serializable.class.cast(selectedAccountData));
            } else {
                // Reached only when AccountData is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(AccountData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int b() {
        return R.id.action_to_resetPasswordFragment;
    }

    @SuppressWarnings("unchecked")
    public AccountData getSelectedAccountData() {
        return (AccountData) arguments.get("selectedAccountData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResetPasswordAction that = (ResetPasswordAction) object;
        if (arguments.containsKey("selectedAccountData") != that.arguments.containsKey("selectedAccountData")) {
            return false;
        }
        // Null-safe value comparison: two nulls count as equal, one null as unequal.
        if (getSelectedAccountData() != null ? !getSelectedAccountData().equals(that.getSelectedAccountData()) : that.getSelectedAccountData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSelectedAccountData() != null ? getSelectedAccountData().hashCode() : 0);
        // The action id is mixed in. With null data the result is 31*31 + id, i.e. 961 plus the
        // id, since the first term adds 0.
        result = 31 * result + b();
        return result;
    }

    @Override
    public String toString() {
        return "ActionToResetPasswordFragment(actionId=" + b() + "){"
                + "selectedAccountData=" + getSelectedAccountData()
                + "}";
    }
}
