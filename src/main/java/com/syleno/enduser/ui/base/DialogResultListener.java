/*
 * Handles InfoDialog fragment results for a BaseActivity and acts only when the first button was
 * pressed. Mode 0 opens the landing screen. Any other mode requests logout through the home view
 * model and records a logOut event.
 */
package com.syleno.enduser.ui.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.util2.AnalyticsTracker;

import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.screens.home.HomeActivity;

import infodialog.InfoDialog;

public final class DialogResultListener implements FragmentResultListener {
    public final int mode;
    public final BaseActivity activity;

    public DialogResultListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Any other button leaves the activity unchanged.
                if (kotlin.jvm.internal.Intrinsics.areEqual(InfoDialog.DEFAULT_STYLE.getResultType(bundle), "FIRST_BTN")) {
                    baseActivity.startActivity(Navigator.createLandingIntent(baseActivity));
                }
                return;
            default:
                if (kotlin.jvm.internal.Intrinsics.areEqual(InfoDialog.DEFAULT_STYLE.getResultType(bundle), "FIRST_BTN")) {
                    if (baseActivity instanceof HomeActivity) {
                        ((HomeActivity) baseActivity).getMHomeViewModel().reqLogout();
                    }
                    // Recorded even when the activity is not a HomeActivity and no logout was
                    // requested.
                    AnalyticsTracker.trackEvent(baseActivity, "logOut", "clicked", null);
                }
                return;
        }
    }
}
