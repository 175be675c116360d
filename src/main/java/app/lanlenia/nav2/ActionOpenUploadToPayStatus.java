/*
 * Navigation directions for the action_open_upload_to_pay_status destination, carrying the
 * caller's action id and a LicensePaymentResult under the key pay_status. Callers put values into
 * the public arguments map, and getArguments converts them into a Bundle. LicensePayNavAction
 * wraps an instance of this class for delivery.
 */
package app.lanlenia.nav2;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult;
import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;

import compose.ComposeChecks;

import androidx.navigation.NavDirections;

public final class ActionOpenUploadToPayStatus implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // When callerActionId is missing, the bundle gets this action's own id as the caller id,
        // so the destination always receives an int.
        if (this.arguments.containsKey("callerActionId")) {
            bundle.putInt("callerActionId", ((Integer) this.arguments.get("callerActionId")).intValue());
        } else {
            bundle.putInt("callerActionId", R.id.action_open_upload_to_pay_status);
        }
        if (this.arguments.containsKey("pay_status")) {
            LicensePaymentResult licensePaymentResult = (LicensePaymentResult) this.arguments.get("pay_status");
            // Null payment results and Parcelable classes go through putParcelable; otherwise the
            // class must be Serializable or the call throws.
            if (Parcelable.class.isAssignableFrom(LicensePaymentResult.class) || licensePaymentResult == null) {
                bundle.putParcelable("pay_status", Parcelable.class.cast(licensePaymentResult));
            } else if (Serializable.class.isAssignableFrom(LicensePaymentResult.class)) {
                bundle.putSerializable("pay_status", Serializable.class.cast(licensePaymentResult));
            } else {
                throw new UnsupportedOperationException(LicensePaymentResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bundle.putSerializable("pay_status", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_open_upload_to_pay_status;
    }

    public final int getCallerActionId() {
        // Unboxes the stored Integer, so the key must hold a non-null Integer before this is
        // called; getArguments does not add its default to the map.
        return ((Integer) this.arguments.get("callerActionId")).intValue();
    }

    public final LicensePaymentResult getPayStatus() {
        return (LicensePaymentResult) this.arguments.get("pay_status");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ActionOpenUploadToPayStatus.class != obj.getClass()) {
                return false;
            }
            ActionOpenUploadToPayStatus actionOpenUploadToPayStatus = (ActionOpenUploadToPayStatus) obj;
            // Checks presence and value of callerActionId, then presence of pay_status, before
            // comparing the payment results null-aware.
            if (this.arguments.containsKey("callerActionId") != actionOpenUploadToPayStatus.arguments.containsKey("callerActionId") || getCallerActionId() != actionOpenUploadToPayStatus.getCallerActionId() || this.arguments.containsKey("pay_status") != actionOpenUploadToPayStatus.arguments.containsKey("pay_status")) {
                return false;
            }
            if (getPayStatus() == null ? actionOpenUploadToPayStatus.getPayStatus() != null : !getPayStatus().equals(actionOpenUploadToPayStatus.getPayStatus())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from (callerActionId + 31) * 31 and mixes in the payment result hash (0 for null)
        // and the action id through ComposeChecks.mixHash.
        return ComposeChecks.mixHash((getCallerActionId() + 31) * 31, getPayStatus() != null ? getPayStatus().hashCode() : 0, 31, R.id.action_open_upload_to_pay_status);
    }

    @Override
    public final String toString() {
        return "ActionOpenUploadToPayStatus(actionId=2131361885){callerActionId=" + getCallerActionId() + ", payStatus=" + getPayStatus() + "}";
    }
}
