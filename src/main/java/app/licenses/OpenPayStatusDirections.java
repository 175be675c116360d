/*
 * Navigation action to the pay-status screen, carrying a caller action id and a payment result in
 * a public argument map that callers fill. getArguments turns the map into a Bundle with defaults,
 * and equals, hashCode and toString all read both arguments through the getters. getCallerActionId
 * unboxes the map entry, so callerActionId must be put before equals, hashCode or toString is
 * called, or a NullPointerException follows.
 */
package app.licenses;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenPayStatusDirections implements NavDirections {
    /**
     * Keys are "callerActionId", holding an Integer, and "pay_status", holding a
     * LicensePaymentResult.
     */
    public final HashMap arguments = new HashMap();

    public final int getCallerActionId() {
        return ((Integer) this.arguments.get("callerActionId")).intValue();
    }

    public final LicensePaymentResult getPayStatus() {
        return (LicensePaymentResult) this.arguments.get("pay_status");
    }

    @Override
    public final int getActionId() {
        return R.id.action_open_lanleNiaPayStatusFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Without a caller id the bundle gets this action's own id.
        if (this.arguments.containsKey("callerActionId")) {
            bundle.putInt("callerActionId", ((Integer) this.arguments.get("callerActionId")).intValue());
        } else {
            bundle.putInt("callerActionId", R.id.action_open_lanleNiaPayStatusFragment);
        }
        if (this.arguments.containsKey("pay_status")) {
            LicensePaymentResult licensePaymentResult = (LicensePaymentResult) this.arguments.get("pay_status");
            // Parcelable storage is chosen when the class is Parcelable or the value is null.
            // Otherwise Serializable is used, and a class that is neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(LicensePaymentResult.class) || licensePaymentResult == null) {
                bundle.putParcelable("pay_status", Parcelable.class.cast(licensePaymentResult));
            } else {
                if (!Serializable.class.isAssignableFrom(LicensePaymentResult.class)) {
                    throw new UnsupportedOperationException(LicensePaymentResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("pay_status", Serializable.class.cast(licensePaymentResult));
            }
        } else {
            // The key is always written, as null when unset.
            bundle.putSerializable("pay_status", null);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && OpenPayStatusDirections.class == obj.getClass()) {
            OpenPayStatusDirections openPayStatusDirections = (OpenPayStatusDirections) obj;
            if (this.arguments.containsKey("callerActionId") != openPayStatusDirections.arguments.containsKey("callerActionId") || getCallerActionId() != openPayStatusDirections.getCallerActionId() || this.arguments.containsKey("pay_status") != openPayStatusDirections.arguments.containsKey("pay_status")) {
                return false;
            }
            if (getPayStatus() == null ? openPayStatusDirections.getPayStatus() == null : getPayStatus().equals(openPayStatusDirections.getPayStatus())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: callerActionId 5 and a null pay status give ((5 + 31) * 31 + 0) * 31 + action
        // id, that is 34596 plus the action id.
        return ((((getCallerActionId() + 31) * 31) + (getPayStatus() != null ? getPayStatus().hashCode() : 0)) * 31) + R.id.action_open_lanleNiaPayStatusFragment;
    }

    @Override
    public final String toString() {
        return "ActionOpenLanleNiaPayStatusFragment(actionId=2131361868){callerActionId=" + getCallerActionId() + ", payStatus=" + getPayStatus() + "}";
    }
}
