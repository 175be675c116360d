/*
 * Holds a TourImageFragment as a FragmentCallback and adds no behaviour beyond storing it.
 */
package app.tour;

import app.ui.binding.FragmentCallback;

public final class TourActivityRef implements FragmentCallback {
    public final TourImageFragment fragment;

    public TourActivityRef(TourImageFragment tourImageFragment) {
        this.fragment = tourImageFragment;
    }
}
