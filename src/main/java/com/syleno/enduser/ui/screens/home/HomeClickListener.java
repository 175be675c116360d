/*
 * One click listener shared by three screens, chosen by which: 0 calls the home activity's
 * handler, 1 the home fragment's, and any other value the map settings guide dialog's. target must
 * be of the matching type, or the cast fails on the click itself rather than at construction.
 */
package com.syleno.enduser.ui.screens.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public HomeClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0:
                HomeActivity.handleViewClick((HomeActivity) target, view);
                return;
            case 1:
                HomeFragment.handleViewClick((HomeFragment) target, view);
                return;
            default:
                MapSettingsGuideDialog.handleViewClick((MapSettingsGuideDialog) target, view);
                return;
        }
    }
}
