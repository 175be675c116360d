/*
 * ExpiryNotice variant pairing a navigation action with the fixed route name "licenseSummary"; the
 * constructor takes action-only directions, so no arguments travel with it.
 */
package app.lanlenia;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class LicenseSummaryRoute extends ExpiryNotice {
    public final NavDirections navDirections;
    public final String routeName;

    public LicenseSummaryRoute(ActionOnlyNavDirections navDirections) {
        this.navDirections = navDirections;
        this.routeName = "licenseSummary";
    }

}
