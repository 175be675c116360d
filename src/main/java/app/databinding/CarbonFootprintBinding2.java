/*
 * Holds references to the views of a carbon footprint screen (period buttons, a line chart, CO2
 * texts, a list, a search field, a trees grid and an error state view) for a subclass to fill and
 * for screen code to read. The constructor stores each view twice: once under a layout-style name
 * and once under the name the screen's code uses, so both names always point to the same view
 * object. getToolbarTitle looks outside this layout for the hosting activity's toolbar title. The
 * two abstract setters let the subclass accept the view models the layout binds to.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.UIApiState;

public abstract class CarbonFootprintBinding2
extends ViewDataBinding {
    /**
     * Nothing in this class assigns these three, so they stay null until set from outside.
     */
    public MyCarbonFootprintViewModel viewModel;
    public VeldeRexViewModel veldeRexViewModel;
    public MyCarbonFootprintFragment fragment;
    /**
     * Layout-style names: each of these shares its object with one of the aliases below, so a
     * listener or text set through either name affects the same view.
     */
    public final MaterialButton btnMonth;
    public final MaterialButton btnToday;
    public final MaterialButton btnTrips;
    public final MaterialButton btnWeek;
    public final LineChart chart;
    public final ConstraintLayout clContent;
    public final View divider;
    public final View divider2;
    public final RecyclerView rvItems;
    public final AppCompatTextView txtListTitle;
    public final AppCompatTextView groupCo2;
    public final AppCompatTextView groupCo2Label;
    public final UIApiState includeError;
    public final NestedScrollView scrollView;
    public final AppCompatEditText searchEditText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView txtChartTitle;
    public final AppCompatTextView txtCo2;
    public final AppCompatTextView txtCo2Label;
    public final AppCompatTextView txtCo2Over9;
    public final AppCompatTextView txtInfo;
    public final FlexboxLayout txtVeryBad;
    public final AppCompatTextView txtYourResults;

    /*
     * The same views under the names the screen's code uses (the fragment, its state handler and
     * the subclass read them under these names; the fields above keep the declared order).
     */
    public final MaterialButton dateRangeButton;
    /**
     * The aliases do not line up with the names above: monthButton is the same button as btnToday,
     * and yearButton is the same as btnTrips, so match them by constructor argument, not by name.
     */
    public final MaterialButton monthButton;
    public final MaterialButton yearButton;
    public final MaterialButton weekButton;
    /**
     * vehicleList and itemList are both rvItems, so an adapter set through one name replaces an
     * adapter set through the other.
     */
    public final RecyclerView vehicleList;
    public final RecyclerView itemList;
    /**
     * searchInput and searchVehicle both refer to searchEditText, so text watchers added under
     * either name all fire on the same field.
     */
    public final AppCompatEditText searchInput;
    public final AppCompatEditText searchVehicle;
    public final ConstraintLayout rootView;
    public final NestedScrollView scrollContainer;
    public final LineChart chartView;
    public final View chartViewLeftTouchArea;
    public final View chartViewRightTouchArea;
    public final UIApiState stateContainer;
    /** chart_right_y_max_view / chart_right_y_min_view. */
    public final AppCompatTextView valueText3;
    public final AppCompatTextView valueText4;
    /** chart_bottom_x_start_view / chart_bottom_x_end_view. */
    public final AppCompatTextView valueText2;
    public final AppCompatTextView valueText1;
    public final AppCompatTextView treesFullTextView;
    /** total_co2_view, avg_co2_view, total_fuel_view and avg_fuel_view. */
    public final AppCompatTextView footerText1;
    public final AppCompatTextView avgCo2View;
    public final AppCompatTextView footerText2;
    public final AppCompatTextView subtitleText;
    /** trees_grid. */
    public final FlexboxLayout chipLayout;

    /**
     * Arguments arrive in the layout's order, not the field order above, and each is stored under
     * two names. For example, the first view argument becomes both txtCo2 and avgCo2View, and the
     * fourth button becomes both btnWeek and weekButton. Adding or reordering a parameter means
     * updating both of its assignments.
     */
    public CarbonFootprintBinding2(Object object, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, LineChart lineChart, View view2, View view3, AppCompatTextView appCompatTextView7, RecyclerView recyclerView, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, AppCompatEditText appCompatEditText, UIApiState uIApiState, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, FlexboxLayout flexboxLayout) {
        super(2, view, object);
        this.txtCo2 = appCompatTextView;
        this.txtCo2Label = appCompatTextView2;
        this.btnMonth = materialButton;
        this.btnToday = materialButton2;
        this.btnTrips = materialButton3;
        this.btnWeek = materialButton4;
        this.txtYourResults = appCompatTextView3;
        this.txtInfo = appCompatTextView4;
        this.groupCo2 = appCompatTextView5;
        this.groupCo2Label = appCompatTextView6;
        this.chart = lineChart;
        this.divider = view2;
        this.divider2 = view3;
        this.txtListTitle = appCompatTextView7;
        this.rvItems = recyclerView;
        this.clContent = constraintLayout;
        this.scrollView = nestedScrollView;
        this.searchEditText = appCompatEditText;
        this.includeError = uIApiState;
        this.titleText = appCompatTextView8;
        this.txtChartTitle = appCompatTextView9;
        this.txtCo2Over9 = appCompatTextView10;
        this.txtVeryBad = flexboxLayout;
        // Each alias reuses an argument already stored above, so no view is looked up a second
        // time.
        this.dateRangeButton = materialButton;
        this.monthButton = materialButton2;
        this.yearButton = materialButton3;
        this.weekButton = materialButton4;
        this.vehicleList = recyclerView;
        this.itemList = recyclerView;
        this.searchInput = appCompatEditText;
        this.searchVehicle = appCompatEditText;
        this.rootView = constraintLayout;
        this.scrollContainer = nestedScrollView;
        this.chartView = lineChart;
        this.chartViewLeftTouchArea = view2;
        this.chartViewRightTouchArea = view3;
        this.stateContainer = uIApiState;
        this.valueText3 = appCompatTextView5;
        this.valueText4 = appCompatTextView6;
        this.valueText2 = appCompatTextView4;
        this.valueText1 = appCompatTextView3;
        this.treesFullTextView = appCompatTextView10;
        this.footerText1 = appCompatTextView8;
        this.avgCo2View = appCompatTextView;
        this.footerText2 = appCompatTextView9;
        this.subtitleText = appCompatTextView2;
        this.chipLayout = flexboxLayout;
    }

    /**
     * The title of the hosting activity's toolbar (toolbar_title of activity_carbon_footprint),
     * which shows the chosen vehicle; null before the view is attached.
     */
    public android.widget.TextView getToolbarTitle() {
        // getRootView climbs to the top of the hierarchy this layout is attached to, so the search
        // can reach the activity's toolbar, which sits outside this binding's own root.
        View title = getRoot().getRootView().findViewById(com.syleno.mantelematics.R.id.toolbar_title);
        // Returns null when no view with that id is found, or when the view found is not a
        // TextView.
        return title instanceof android.widget.TextView ? (android.widget.TextView) title : null;
    }

    /**
     * Both view-model setters are abstract; the concrete binding for this layout supplies them.
     */
    public abstract void setViewModel(MyCarbonFootprintViewModel viewModel);

    public abstract void setVeldeRexViewModel(VeldeRexViewModel veldeRexViewModel);
}
