/*
 * Installs a navigation host as the activity's content. getLayoutRes returns a layout fixed in the
 * constructor. onCreate runs only on a first launch. It builds a NavHostFragment for the graph id
 * that getNavGraphRes returns, places it in the fragment container and makes it the primary
 * navigation fragment.
 */
package com.syleno.enduser.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity;
import com.syleno.mantelematics.R;

public abstract class BaseGraphActivity extends BaseActivity2 {
    /**
     * Set once in the constructor, and getLayoutRes is final, so no subclass can supply a
     * different layout.
     */
    public final int layoutRes;

    public BaseGraphActivity() {
        layoutRes = R.layout.activity_base_graph;
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity keeps the nav host (and its back stack) the fragment manager restores.
        if (savedInstanceState != null) return;

        NavHostFragment.Companion companion = NavHostFragment.Companion;
        // The navigation graph id is supplied by the concrete activity
        int graphId = ((ForgotDetailsActivity) this).getNavGraphRes();
        // A zero graph id leaves the host without arguments, so no graph is set on it. Any other
        // id is stored under the key NavHostFragment reads its graph id from.
        Bundle navArgs = graphId != 0 ? new Bundle() : null;
        if (navArgs != null) navArgs.putInt("android-support-nav:fragment:graphId", graphId);
        NavHostFragment navFrag = new NavHostFragment();
        if (navArgs != null) navFrag.setArguments(navArgs);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment mHost = navFrag;
        int containerId = R.id.fragment_container;
        String tag = null;
        // Replacing rather than adding clears anything already in the container before the host
        // goes in.
        ft.replace(containerId, mHost, tag);

        // As primary navigation fragment, the host gets first chance at back presses and nested
        // navigation before the activity does.
        ft.setPrimaryNavigationFragment(mHost);
        ft.commit();
    }
}
