/*
 * Navigation arguments for the pay status screen, read from a Bundle into a map under
 * callerActionId and pay_status. fromBundle fills both keys on every path, with defaults 0 and
 * null. The getters, equals, hashCode and toString all read that map.
 */
package app.lanlenia.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PayStatusFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static PayStatusFragmentArgs fromBundle(Bundle bundle) {
        PayStatusFragmentArgs __result = new PayStatusFragmentArgs();
        // Setting the class loader lets a parcelled payment result in the bundle be rebuilt with
        // the app's classes.
        bundle.setClassLoader(PayStatusFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("callerActionId")) {
            int callerActionId = bundle.getInt("callerActionId");
            __result.values.put("callerActionId", callerActionId);
        } else {
            __result.values.put("callerActionId", 0);
        }
        if (bundle.containsKey("pay_status")) {
            LicensePaymentResult payStatus;
            // The check depends only on the LicensePaymentResult type, so the same branch runs for
            // every bundle that holds the key.
            if (Parcelable.class.isAssignableFrom(LicensePaymentResult.class) || Serializable.class.isAssignableFrom(LicensePaymentResult.class)) {
                payStatus = (LicensePaymentResult) bundle.get("pay_status");
            } else {
                throw new UnsupportedOperationException(LicensePaymentResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("pay_status", payStatus);
        } else {
            __result.values.put("pay_status", null);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public int getCallerActionId() {
        // Unboxes the stored value. On an instance from fromBundle the key is always present, so
        // this yields the bundle value or 0.
        return (int) values.get("callerActionId");
    }

    public LicensePaymentResult getPayStatus() {
        return (LicensePaymentResult) values.get("pay_status");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PayStatusFragmentArgs that = (PayStatusFragmentArgs) object;
        if (this.values.containsKey("callerActionId") != that.values.containsKey("callerActionId")) {
            return false;
        }
        if (getCallerActionId() != that.getCallerActionId()) {
            return false;
        }
        if (this.values.containsKey("pay_status") != that.values.containsKey("pay_status")) {
            return false;
        }
        // Null-aware comparison: two null statuses are equal; otherwise equals on this status
        // decides.
        if (getPayStatus() != null ? !getPayStatus().equals(that.getPayStatus()) : that.getPayStatus() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: callerActionId 5 and a null status give (31 + 5) * 31 + 0 = 1116.
        result = 31 * result + getCallerActionId();
        result = 31 * result + (getPayStatus() != null ? getPayStatus().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LicensesRenewalPayStatusFragmentArgs{" +
                "callerActionId=" + getCallerActionId() +
                ", payStatus=" + getPayStatus() + "}";
    }
}
