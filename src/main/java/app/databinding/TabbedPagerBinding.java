/*
 * Holds the views of a tabbed screen: an app bar with its included toolbar binding, a tab
 * container, a TabLayout and a ViewPager2. The constructor passes 1 as the first superclass
 * argument, where the other layouts in this package pass 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ToolbarBinding appBarContent;
    public final LinearLayoutCompat tabContainer;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    /** The app bar's toolbar binding, under the name the reports screen uses. */
    public final ToolbarBinding included;

    public TabbedPagerBinding(Object obj, View view, AppBarLayout appBarLayout, ToolbarBinding toolbarBinding, LinearLayoutCompat linearLayoutCompat, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(1, view, obj);
        appBar = appBarLayout;
        appBarContent = toolbarBinding;
        tabContainer = linearLayoutCompat;
        viewPager = viewPager2;
        this.tabLayout = tabLayout;
        // The same toolbar binding object is stored in both appBarContent and included, so either
        // field reaches the same views.
        included = toolbarBinding;
    }
}
