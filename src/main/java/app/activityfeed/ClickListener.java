/*
 * One tab-selection listener class serves several screens: kind chooses the behaviour, and target
 * holds the object it acts on. Kind 0 tracks a feed or archive analytics event on the
 * activity-feed screen. Kind 1 toggles the sort menu and tracks events on the vehicle home screen,
 * kind 2 forwards the tab to a function, and any other kind moves a view pager to the tab's
 * position. target must match kind, since each branch casts it without a check.
 */
package app.activityfeed;

import android.view.MenuItem;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import app.util2.AnalyticsTracker;

import checks.Intrinsics;

import app.common.ErrorLogger;

import app.databinding.ViewPagerTabsBinding;

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity;
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity;

import kotlin.jvm.functions.Function1;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

public final class ClickListener implements TabLayout.OnTabSelectedListener {

    /**
     * Values 0, 1 and 2 have their own cases in onTabSelected; any other value is treated as a
     * pager.
     */
    public final int kind;
    /**
     * Its runtime type must fit kind: the activity-feed activity for 0, the vehicle home activity
     * for 1, a one-argument function for 2 and a view pager otherwise.
     */
    public final Object target;

    public ClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTabSelected(final Tab tab) {
        switch (kind) {
            case 0:
                if (tab == null) {
                    return;
                }
                final ActivityFeedActivity activityFeedActivity = (ActivityFeedActivity)target;
                // The tab's position picks the event tracked.
                final int intValue = tab.getPosition();
                final int defaultIndex = ActivityFeedActivity.DEFAULT_INDEX;
                activityFeedActivity.getViewModel();
                // Position 0 is the feed tab, and any other position counts as the archive tab.
                if (intValue == 0) {
                    AnalyticsTracker.trackEvent(activityFeedActivity, "activityFeeds", "clicked", null);
                } else {
                    AnalyticsTracker.trackEvent(activityFeedActivity, "activityArchives", "clicked", null);
                }
                return;
            case 1:
                if (tab == null) {
                    return;
                }
                final VehicleHomeActivity vehicleHomeActivity = (VehicleHomeActivity)target;
                final int intValue2 = tab.getPosition();
                // Position 0 shows the sort menu item and tracks the vehicle list, position 1
                // hides it and tracks the group list, and any higher position does nothing.
                if (intValue2 != 0) {
                    if (intValue2 != 1) {
                        return;
                    }
                    final MenuItem sortMenuItem = vehicleHomeActivity.getSortMenuItem();
                    if (sortMenuItem != null) {
                        sortMenuItem.setVisible(false);
                    }
                    try {
                        // Closes the spinner's open dropdown through its hidden detach callback.
                        final Method declaredMethod = Spinner.class.getDeclaredMethod("onDetachedFromWindow", new Class[0]);
                        Intrinsics.checkExpressionNotNull("Spinner::class.java.getD\u2026d(\"onDetachedFromWindow\")", declaredMethod);
                        declaredMethod.setAccessible(true);
                        final Spinner spinner = ((ViewPagerTabsBinding)vehicleHomeActivity.getBinding()).spinner;
                        declaredMethod.invoke(spinner, new Object[0]);
                    }
                    catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                    AnalyticsTracker.trackEvent(vehicleHomeActivity, "groupList", "clicked", null);
                    return;
                }
                else {
                    final MenuItem sortMenuItem2 = vehicleHomeActivity.getSortMenuItem();
                    if (sortMenuItem2 != null) {
                        sortMenuItem2.setVisible(true);
                    }
                    AnalyticsTracker.trackEvent(vehicleHomeActivity, "vehicleList", "clicked", null);
                    return;
                }
            case 2:
                // Kind 2 throws on a null tab, while kinds 0 and 1 ignore it; the default branch
                // reads the tab's position directly.
                Intrinsics.checkParameterNotNull("tab", tab);
                ((Function1)this.target).invoke(tab);
                return;
            default:
                ((ViewPager) target).setCurrentItem(tab.getPosition());
                return;
        }
    }

    @Override
    public void onTabUnselected(final Tab tab) {
    }

    @Override
    public void onTabReselected(final Tab tab) {
        // Reselecting a tab does nothing for any kind, apart from kind 2's null check.
        switch (this.kind) {
            case 2: {
                Intrinsics.checkParameterNotNull("tab", tab);
                return;
            }
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
