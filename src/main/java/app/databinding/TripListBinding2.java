/*
 * Abstract binding base for the trips screen. It holds the search and date inputs, the filter
 * button, search icon, content layout, recycler, pager, toolbar and tabs, plus view model, filter
 * and handler variables. Subclasses must implement setTripsFilter, the only variable setter
 * declared here.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.trips.TripsFilter;

import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;

public abstract class TripListBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.appcompat.widget.AppCompatButton filterButton;
    public final androidx.appcompat.widget.AppCompatEditText dateInput;
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView tripsRecycler;
    public final ViewPager2 pager;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * viewModel, tripsFilter and handler all start null, and only tripsFilter has a setter
     * declared in this class.
     */
    public TripListViewModel viewModel;
    public TripsFilter tripsFilter;

    /** The screen that handles this binding's views (TripsHomeFragment). */
    public app.trips.TripsHomeHandler handler;

    public TripListBinding2(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.appcompat.widget.AppCompatButton filterButton
        , androidx.appcompat.widget.AppCompatEditText dateInput
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView tripsRecycler
        , ViewPager2 pager
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(5, _root, _bindingComponent);
        this.searchInput = searchInput;
        this.filterButton = filterButton;
        this.dateInput = dateInput;
        this.searchIcon = searchIcon;
        this.contentLayout = contentLayout;
        this.tripsRecycler = tripsRecycler;
        this.pager = pager;
        this.toolbar = toolbar;
        this.tabs = tabs;
    }

    /**
     * Each subclass decides how a new filter reaches the views; nothing in this class calls it.
     */
    public abstract void setTripsFilter(TripsFilter tripsFilter);

}
