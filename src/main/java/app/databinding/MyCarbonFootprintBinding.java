package app.databinding;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.carbonfootprint.DateRangeState;
import app.carbonfootprint.FilterState;
import app.carbonfootprint.SelectMonthState;
import app.carbonfootprint.SelectWeekState;
import app.carbonfootprint.SelectYearState;

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.mantelematics.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.UIApiState;

/**
 * Binding of fragment_carbon_footprint (the carbon footprint screen).
 * (ft) Rewritten by hand: the decompiled generated class read fields CarbonFootprintBinding2 does
 * not have and obfuscated library names. Behaviour kept: the four period buttons (date range =
 * btnMonth, month = btnToday, year = btnTrips, week = btnWeek) call the fragment, the selected one
 * is drawn white with green text ({@link #applyPeriod}), the search field feeds the vehicle
 * picker's search watcher, and the vehicle list is visible only while the view model loads.
 */
public final class MyCarbonFootprintBinding extends CarbonFootprintBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 7);
        sViewsWithIds.put(R.id.chart_btn_options_container, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.state_container, 10);
        sViewsWithIds.put(R.id.valid_data_container, 11);
        sViewsWithIds.put(R.id.chart_container, 12);
        sViewsWithIds.put(R.id.chart_view, 13);
        sViewsWithIds.put(R.id.chart_view_left_touch_area, 14);
        sViewsWithIds.put(R.id.chart_view_right_touch_area, 15);
        sViewsWithIds.put(R.id.chart_left_title, 16);
        sViewsWithIds.put(R.id.chart_right_y_max_view, 17);
        sViewsWithIds.put(R.id.chart_right_y_min_view, 18);
        sViewsWithIds.put(R.id.chart_bottom_x_start_view, 19);
        sViewsWithIds.put(R.id.chart_bottom_x_end_view, 20);
        sViewsWithIds.put(R.id.bottom_container, 21);
        sViewsWithIds.put(R.id.card_left_totals, 22);
        sViewsWithIds.put(R.id.title_co2_view, 23);
        sViewsWithIds.put(R.id.total_co2_view, 24);
        sViewsWithIds.put(R.id.avg_co2_view, 25);
        sViewsWithIds.put(R.id.card_right_totals, 26);
        sViewsWithIds.put(R.id.title_fuel_view, 27);
        sViewsWithIds.put(R.id.total_fuel_view, 28);
        sViewsWithIds.put(R.id.avg_fuel_view, 29);
        sViewsWithIds.put(R.id.trees_full_text_view, 30);
        sViewsWithIds.put(R.id.trees_grid, 31);
        sViewsWithIds.put(R.id.extra_trees_count, 32);
    }

    /** The valid-data container (the chart and totals), shown with a summary. */
    public final View validDataContainer;

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            VeldeRexViewModel model = mVeldeRexViewModel;
            if (model != null) {
                model.getSearchWatcher().afterTextChanged(s);
            }
        }
    };

    public MyCarbonFootprintBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 33, null, sViewsWithIds));
    }

    private MyCarbonFootprintBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[29],
                (MaterialButton) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                (MaterialButton) bindings[5], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (LineChart) bindings[13],
                (View) bindings[14], (View) bindings[15], (AppCompatTextView) bindings[32],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[7], (NestedScrollView) bindings[0],
                (AppCompatEditText) bindings[1], (UIApiState) bindings[10], (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[30], (FlexboxLayout) bindings[31]);
        validDataContainer = (View) bindings[11];
        btnMonth.setTag(null);
        btnToday.setTag(null);
        btnTrips.setTag(null);
        btnWeek.setTag(null);
        rvItems.setTag(null);
        scrollView.setTag(null);
        searchEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        btnMonth.setOnClickListener(v -> {
            MyCarbonFootprintFragment fragment = mFragment;
            if (fragment != null) fragment.showDateRangePicker();
        });
        btnToday.setOnClickListener(v -> {
            MyCarbonFootprintFragment fragment = mFragment;
            if (fragment != null) fragment.selectMonth();
        });
        btnTrips.setOnClickListener(v -> {
            MyCarbonFootprintFragment fragment = mFragment;
            if (fragment != null) fragment.selectYear();
        });
        btnWeek.setOnClickListener(v -> {
            MyCarbonFootprintFragment fragment = mFragment;
            if (fragment != null) fragment.selectWeek();
        });
        searchEditText.addTextChangedListener(searchWatcher);
        invalidateAll();
    }

    public final void setFragment(MyCarbonFootprintFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void setViewModel(MyCarbonFootprintViewModel model) {
        this.mViewModel = model;
    }

    @Override
    public final void setVeldeRexViewModel(VeldeRexViewModel model) {
        this.mVeldeRexViewModel = model;
    }

    /** Draws the button of [state]'s period selected (white, green text) and the others plain. */
    public final void applyPeriod(FilterState state) {
        paint(btnMonth, state instanceof DateRangeState);
        paint(btnToday, state instanceof SelectMonthState);
        paint(btnTrips, state instanceof SelectYearState);
        paint(btnWeek, state instanceof SelectWeekState);
    }

    private static void paint(MaterialButton button, boolean selected) {
        int tint = ContextCompat.getColor(button.getContext(), selected ? R.color.white : R.color.transparent);
        int text = ContextCompat.getColor(button.getContext(), selected ? R.color.cfp_primary_green : R.color.white);
        button.setBackgroundTintList(ColorStateList.valueOf(tint));
        button.setTextColor(text);
        button.setIconTint(ColorStateList.valueOf(text));
    }

    /** The vehicle list is shown only while [loading]. */
    public final void applyLoading(boolean loading) {
        rvItems.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }
}
