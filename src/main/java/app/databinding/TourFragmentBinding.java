/*
 * Abstract binding for a tour screen with a skip text, tab strip and pager; its view model is set
 * through an abstract setter and its click handler doubles as the pager adapter field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.tour.ActivityHost;

import com.syleno.enduser.ui.screens.features.tour.TourViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TourFragmentBinding extends androidx.databinding.ViewDataBinding {
    public ActivityHost pagerAdapter;
    public final TextView skipText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public TourViewModel viewModel;

    public TourFragmentBinding(Object obj, View view, TextView textView, TabLayout tabLayout2, ViewPager2 viewPager2) {
        // Two observed fields are reserved in the base class for the concrete binding's own change
        // tracking.
        super(2, view, obj);
        this.skipText = textView;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(TourViewModel viewModel);

    /** The host of the skip click (the tour activity); the layout's clickHandler variable. */
    public ActivityHost host;

    public ActivityHost getClickHandler() {
        return host;
    }

    public void setClickHandler(ActivityHost clickHandler) {
        // Both fields receive the same object, so pagerAdapter follows the click handler set here.
        this.host = clickHandler;
        this.pagerAdapter = clickHandler;
    }
}
