package app.lanlenia;

import nav.BasicNavigationAction;
import nav.NavigationAction;

/**
 * routeName is always licenseSummary; only the navigation directions differ between instances.
 */
public final class LicenseSummaryRoute extends ExpiryNotice {
    public final NavigationAction navDirections;
    public final String routeName;

    public LicenseSummaryRoute(BasicNavigationAction navDirections) {
        this.navDirections = navDirections;
        this.routeName = "licenseSummary";
    }

}
