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

/**
 * Holds fixed view references. Subclasses implement the view-model setters.
 */
public abstract class CarbonFootprintBinding2
extends ViewDataBinding {
    /**
     * These fields start null until a subclass or caller assigns them.
     */
    public MyCarbonFootprintViewModel mViewModel;
    public VeldeRexViewModel mVeldeRexViewModel;
    public MyCarbonFootprintFragment mFragment;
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
    /**
     * Holds a FlexboxLayout, not a text view.
     */
    public final FlexboxLayout txtVeryBad;
    public final AppCompatTextView txtYourResults;

    /**
     * The parameters are not in field order. txtCo2 and txtCo2Label come first, and the four
     * buttons run month, today, trips, week.
     */
    public CarbonFootprintBinding2(Object object, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, LineChart lineChart, View view2, View view3, AppCompatTextView appCompatTextView7, RecyclerView recyclerView, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, AppCompatEditText appCompatEditText, UIApiState uIApiState, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, FlexboxLayout flexboxLayout) {
        // Passes 2 as the first argument, like GiveUsFeedbackBinding.
        super(2, view, (Object)object);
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
    }

    /**
     * The vehicle picker view model has its own setter, separate from the screen view model.
     */
    public abstract void setViewModel(MyCarbonFootprintViewModel viewModel);

    public abstract void setVeldeRexViewModel(VeldeRexViewModel veldeRexViewModel);
}
