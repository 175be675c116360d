/*
 * Binds the main navigation drawer layout: a DrawerLayout root with a bottom-sheet container, main
 * and bottom-sheet nav host fragments, a navigation view whose header shows user and account
 * names, and rows for each drawer destination. The static views table assigns 30 ids to slots 1 to
 * 30, and mapBindings fills a 31-slot array. The constructor hands the header and the rows to the
 * base class, which also receives the root as the drawer. There are no binding expressions, so the
 * dirty flag only records whether a first rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.navigation.NavigationView;

import ct.uicomponents.navigation_drawer.NavDrawerNormalRow;
import ct.uicomponents.navigation_drawer.NavDrawerSection;
import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow;

public final class NavDrawerBinding extends NavDrawerBindingBase
{
    public static final SparseIntArray views;
    public long dirtyFlags = -1L;

    static {
        views = new SparseIntArray();
        // Each number here is an index into the bindings array read by the constructor;
        // renumbering an entry requires changing the matching cast below.
        NavDrawerBinding.views.put(R.id.bottomSheetContainer, 1);
        NavDrawerBinding.views.put(R.id.mainNavHostFragment, 2);
        NavDrawerBinding.views.put(R.id.bottomSheetNavHostFragment, 3);
        NavDrawerBinding.views.put(R.id.nav_view, 4);
        NavDrawerBinding.views.put(R.id.menu_header, 5);
        NavDrawerBinding.views.put(R.id.txt_user_name, 6);
        NavDrawerBinding.views.put(R.id.txt_account_name, 7);
        NavDrawerBinding.views.put(R.id.add_device, 8);
        NavDrawerBinding.views.put(R.id.drawer_add_device, 9);
        NavDrawerBinding.views.put(R.id.main_content, 10);
        NavDrawerBinding.views.put(R.id.drawer_reports, 11);
        NavDrawerBinding.views.put(R.id.drawer_trips, 12);
        NavDrawerBinding.views.put(R.id.drawer_vehicle_list, 13);
        NavDrawerBinding.views.put(R.id.drawer_geofences, 14);
        NavDrawerBinding.views.put(R.id.drawer_poi, 15);
        NavDrawerBinding.views.put(R.id.drawer_live_vision, 16);
        NavDrawerBinding.views.put(R.id.drawer_book_a_service, 17);
        NavDrawerBinding.views.put(R.id.drawer_book_test_drive, 18);
        NavDrawerBinding.views.put(R.id.alerting_content, 19);
        NavDrawerBinding.views.put(R.id.drawer_alerts, 20);
        NavDrawerBinding.views.put(R.id.drawer_activityfeed, 21);
        NavDrawerBinding.views.put(R.id.drawer_carbon_footprint, 22);
        NavDrawerBinding.views.put(R.id.drawer_more, 23);
        NavDrawerBinding.views.put(R.id.drawer_about, 24);
        NavDrawerBinding.views.put(R.id.drawer_campaigns, 25);
        NavDrawerBinding.views.put(R.id.drawer_contact_us, 26);
        NavDrawerBinding.views.put(R.id.drawer_giveus_feedback, 27);
        NavDrawerBinding.views.put(R.id.drawer_how_to, 28);
        NavDrawerBinding.views.put(R.id.drawer_settings, 29);
        NavDrawerBinding.views.put(R.id.drawer_logout, 30);
    }

    public NavDrawerBinding(final View view) {
        // 31 is one more than the highest slot, 30, leaving slot 0 for the root view.
        this(view, ViewDataBinding.mapBindings(view, 31, null, NavDrawerBinding.views));
    }

    /**
     * The rows are passed in alphabetical order of their ids, from drawer_about (slot 24) to
     * drawer_vehicle_list (slot 13), with the root DrawerLayout between drawer_how_to and
     * drawer_live_vision and menu_header (slot 5) last. drawer_campaigns and drawer_more are cast
     * to NavDrawerExpandableRow and every other row to NavDrawerNormalRow; a layout with a
     * different view type at a slot fails here with ClassCastException.
     */
    private NavDrawerBinding(final View view, final Object[] bindings) {
        // Arguments are positional and most are NavDrawerNormalRow. Swapping two rows still
        // compiles but binds the wrong entry, so the order must match the base constructor.
        // Slot 0 is the root view itself, handed to the base class as the drawer.
        super(null, view, (NavDrawerNormalRow)bindings[24], (NavDrawerNormalRow)bindings[21], (NavDrawerNormalRow)bindings[9], (NavDrawerNormalRow)bindings[20], (NavDrawerNormalRow)bindings[17], (NavDrawerNormalRow)bindings[18], (NavDrawerExpandableRow)bindings[25], (NavDrawerNormalRow)bindings[22], (NavDrawerNormalRow)bindings[26], (NavDrawerNormalRow)bindings[14], (NavDrawerNormalRow)bindings[27], (NavDrawerNormalRow)bindings[28], (DrawerLayout)bindings[0], (NavDrawerNormalRow)bindings[16], (NavDrawerNormalRow)bindings[30], (NavDrawerExpandableRow)bindings[23], (NavDrawerNormalRow)bindings[15], (NavDrawerNormalRow)bindings[11], (NavDrawerNormalRow)bindings[29], (NavDrawerNormalRow)bindings[12], (NavDrawerNormalRow)bindings[13], (LinearLayoutCompat)bindings[5]);
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings is true until the first executeBindings
        // resets it to 0.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // No field is observed, so apart from invalidateAll nothing marks this binding dirty
        // again.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(final Object value) {
        // Accepts any value without storing it and reports true.
        return true;
    }
}
