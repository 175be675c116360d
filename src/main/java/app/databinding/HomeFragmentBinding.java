/*
 * Holds the home screen's views: two tabbed sides, each with tabs, a list, a label and a divider,
 * plus a title, a footer, an included home binding, and mutable viewModel and handlers slots. Most
 * views are also published under a second, service-layout name, so two final fields point at one
 * view and a change made through either shows in both. The constructor sets both names at once,
 * and subclasses supply the view-model and handler setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding
{
    /**
     * Neither this field nor handlers is final or set by the constructor, so both are null until
     * assigned.
     */
    public HomeViewModel viewModel;
    public HomeHandlers handlers;
    public final View leftDivider;
    public final AppCompatTextView leftLabel;
    public final RecyclerView leftList;
    public final TabLayout leftTabs;
    public final HomeBinding homeBinding;
    public final TabLayout rightTabs;
    public final RecyclerView rightList;
    public final View rightDivider;
    public final AppCompatTextView rightLabel;
    public final AppCompatTextView titleView;
    public final AppCompatTextView footerText;
    // The names home_bottom_sheet's binding (HomeBinding4) uses for the same views.
    public final HomeBinding sliderTopMenu;
    public final AppCompatTextView tvServiceName;
    public final AppCompatTextView tvServiceInfo;
    public final AppCompatTextView tvServiceEvery;
    public final AppCompatTextView tvVehicleServiceInfo;
    public final View mainLayoutHomeOilChange;
    public final View mainLayoutHomeRotationTire;
    public final View mainLayoutHomeGeneralMaintenance;

    /**
     * Positional parameters of the same type (two lists, two tab layouts, two dividers, four text
     * views) can be swapped without a compile error, which would also misroute every alias set
     * below.
     */
    public HomeFragmentBinding(Object obj, final View view, final RecyclerView leftList, final RecyclerView rightList, final AppCompatTextView titleView, final View            leftDivider, final AppCompatTextView leftLabel, final TabLayout leftTabs, final TabLayout rightTabs, final AppCompatTextView rightLabel, final View rightDivider, final HomeBinding homeBinding, final AppCompatTextView footerText) {
        super(8, view, obj);
        this.leftList      = leftList;
        this.rightList     = rightList;
        this.titleView     = titleView;
        this.leftDivider   = leftDivider;
        this.leftLabel     = leftLabel;
        this.leftTabs      = leftTabs;
        this.rightTabs     = rightTabs;
        this.rightLabel    = rightLabel;
        this.rightDivider  = rightDivider;
        this.homeBinding    = homeBinding;
        this.footerText = footerText;
        // Worked pairs: titleView is tvServiceName, leftLabel is tvServiceInfo, footerText is
        // tvServiceEvery and rightLabel is tvVehicleServiceInfo. leftTabs, rightTabs and rightList
        // have no second name, and mainLayoutHomeGeneralMaintenance holds the leftList
        // RecyclerView typed only as View, so list methods need leftList.
        this.sliderTopMenu = homeBinding;
        this.tvServiceName = titleView;
        this.tvServiceInfo = leftLabel;
        this.tvServiceEvery = footerText;
        this.tvVehicleServiceInfo = rightLabel;
        this.mainLayoutHomeOilChange = rightDivider;
        this.mainLayoutHomeRotationTire = leftDivider;
        this.mainLayoutHomeGeneralMaintenance = leftList;
    }

    public abstract void setHandlers(final HomeHandlers p0);

    public abstract void setViewModel(final HomeViewModel p0);
}
