/*
 * Navigation directions for one fixed action. The arguments live in a string-keyed map and become
 * a Bundle on demand. getArguments fills in a default caller id and picks Parcelable or
 * Serializable storage for the payment result. The getters, equals, hashCode and toString all read
 * the same map.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;


import androidx.navigation.NavDirections;

public final class ActionToPayStatus implements NavDirections {

    /**
     * The keys used are "callerActionId" (Integer) and "pay_status" (LicensePaymentResult).
     * Nothing here adds entries, so callers must fill the map before navigating.
     */
    public final HashMap values = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.values;
        if (map.containsKey("callerActionId")) {
            bundle.putInt("callerActionId", ((Integer) map.get("callerActionId")).intValue());
        } else {
            // When no caller id is stored, the action's own id is used, so this key is always in
            // the Bundle.
            bundle.putInt("callerActionId", R.id.action_lanleNiaWebView_to_lanleNiaPayStatusFragment);
        }
        if (map.containsKey("pay_status")) {
            LicensePaymentResult licensePaymentResult = (LicensePaymentResult) map.get("pay_status");
            // The test is on the declared class, not on the value. A null result also takes this
            // branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(LicensePaymentResult.class) || licensePaymentResult == null) {
                bundle.putParcelable("pay_status", Parcelable.class.cast(licensePaymentResult));
            } else if (Serializable.class.isAssignableFrom(LicensePaymentResult.class)) {
                bundle.putSerializable("pay_status", Serializable.class.cast(licensePaymentResult));
            } else {
                throw new UnsupportedOperationException(LicensePaymentResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // An absent result is still written as a null entry, so the key exists in every Bundle
            // this returns.
            bundle.putSerializable("pay_status", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_lanleNiaWebView_to_lanleNiaPayStatusFragment;
    }

    public final int getCallerActionId() {
        // Unboxes the stored Integer, so the key must be present before this is called.
        return ((Integer) this.values.get("callerActionId")).intValue();
    }

    public final LicensePaymentResult getPayStatus() {
        return (LicensePaymentResult) this.values.get("pay_status");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionToPayStatus.class == obj.getClass()) {
            ActionToPayStatus actionToPayStatus = (ActionToPayStatus) obj;
            HashMap map = this.values;
            // Two instances match only if each key is present in both or absent in both, and their
            // caller ids and results are equal. Null matches only null.
            if (map.containsKey("callerActionId") == actionToPayStatus.values.containsKey("callerActionId") && getCallerActionId() == actionToPayStatus.getCallerActionId() && map.containsKey("pay_status") == actionToPayStatus.values.containsKey("pay_status")) {
                if (getPayStatus() == null ? actionToPayStatus.getPayStatus() == null : getPayStatus().equals(actionToPayStatus.getPayStatus())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For caller id 0 and no result: ((0 + 31) * 31 + 0) * 31 = 29791, plus the action id. The
        // int arithmetic wraps on overflow.
        return (((getCallerActionId() + 31) * 31) + (getPayStatus() != null ? getPayStatus().hashCode() : 0)) * 31 + R.id.action_lanleNiaWebView_to_lanleNiaPayStatusFragment;
    }

    @Override
    public final String toString() {
        return "ActionLanleNiaWebViewToLanleNiaPayStatusFragment(actionId=2131361858){callerActionId=" + getCallerActionId() + ", payStatus=" + getPayStatus() + "}";
    }

}
