/*
 * Posted work for a HomeFragment: which 0 runs applyUiState and any other value runs
 * refreshAfterPost, both static helpers given the fragment held here.
 */
package com.syleno.enduser.ui.screens.home;

public final class HomeFragmentRunnable implements Runnable {
    public final int which;
    /**
     * Keeps the fragment reachable for as long as this runnable is queued.
     */
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int which = this.which;
        HomeFragment fragment = this.fragment;
        switch (which) {
            case 0:
                HomeFragment.applyUiState(fragment);
                return;
            default:
                HomeFragment.refreshAfterPost(fragment);
                return;
        }
    }
}
