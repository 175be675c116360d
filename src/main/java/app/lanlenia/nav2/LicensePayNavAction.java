/*
 * NavAction that carries ActionOpenUploadToPayStatus directions as NavDirections, together with
 * the fixed route name licensePay.
 */
package app.lanlenia.nav2;

import androidx.navigation.NavDirections;

public final class LicensePayNavAction extends NavAction {
    public final NavDirections action;
    public final String route = "licensePay";

    public LicensePayNavAction(ActionOpenUploadToPayStatus actionOpenUploadToPayStatus) {
        this.action = actionOpenUploadToPayStatus;
    }
}
