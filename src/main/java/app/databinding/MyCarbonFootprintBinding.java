/*
 * Binds the carbon-footprint screen: four period buttons, a search field and a vehicle list. A
 * setter or a change to the view model's shared state or loading flag sets a dirty bit and
 * requests a rebind. executeBindings() then takes and clears the bits and rewrites only the views
 * those bits cover. Button clicks come back through onClick, which hands the action to the
 * fragment. Text typed into the search field comes back through onError, which writes it into the
 * vehicle picker model's vehicleCondition flow.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TextBindings;
import app.carbonfootprint.DateRangePickerLambda;
import app.carbonfootprint.DateRangeState;
import app.carbonfootprint.FilterState;
import app.carbonfootprint.SelectMonthState;
import app.carbonfootprint.SelectWeekState;
import app.carbonfootprint.SelectYearState;
import app.common.DatePickers;
import app.common.ViewBindingsKt;
import app.common.ViewUtils;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.selection.DisabledActionModeCallback;

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.mantelematics.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.UIApiState;

/**
 * Carbon footprint screen. Dirty bits: 0x1 shared state changed, 0x2 loading changed, 0x4 vehicle
 * picker model set, 0x10 view model set, and 0x20 full rebind set by invalidateAll().
 */
public final class MyCarbonFootprintBinding extends CarbonFootprintBinding2 implements ClickHandler, ErrorCallback {

    /**
     * Maps layout ids to slots 7 to 32 of the 33-slot array from mapBindings. Slots 0 to 6 are
     * views found by tag, and the constructor clears those tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Created on the first rebind that has a view model and reused after that; only its view model
     * is replaced.
     */
    public BindingFocusListener myCarbonFootprintViewModelKtLeFocusChangeListener;
    public long dirtyFlags = -1L;
    /**
     * Each dispatcher is built with a source id that matches a case in onClick: 2, 3, 4 and 5.
     */
    public final ClickDispatcher co2ButtonListener;
    public final ClickDispatcher fuelButtonListener;
    public final ClickDispatcher treesButtonListener;
    public final ClickDispatcher extraTreesListener;
    /**
     * Handed to the search field as its text watcher; it reports to onError with source id 1.
     */
    public final ErrorCallbackHolder inputFieldkotlinAndroidxAppcompatWidgetAppCompatEditTextGetTextAttrChanged;

    public MyCarbonFootprintBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 33, null, sViewsWithIds));
    }

    private MyCarbonFootprintBinding(View _root, Object[] bindings) {
        // The mapped slots are cast in the order the superclass constructor expects its views.
        super(null, _root, (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[29],
                (MaterialButton) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                (MaterialButton) bindings[5], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (LineChart) bindings[13],
                (View) bindings[14], (View) bindings[15], (AppCompatTextView) bindings[32],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[7], (NestedScrollView) bindings[0],
                (AppCompatEditText) bindings[1], (UIApiState) bindings[10], (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[30], (FlexboxLayout) bindings[31]);
        // The views found by tag have their tags cleared once mapping is done.
        dateRangeButton.setTag(null);
        monthButton.setTag(null);
        yearButton.setTag(null);
        weekButton.setTag(null);
        vehicleList.setTag(null);
        scrollView.setTag(null);
        searchInput.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll() so that the full rebind it requests finds
        // them set. The date-range button gets the id-2 dispatcher, the month button id 4, the
        // year button id 3, and the week button id 5.
        co2ButtonListener = new ClickDispatcher(2, 0, this);
        fuelButtonListener = new ClickDispatcher(4, 0, this);
        treesButtonListener = new ClickDispatcher(3, 0, this);
        extraTreesListener = new ClickDispatcher(5, 0, this);
        inputFieldkotlinAndroidxAppcompatWidgetAppCompatEditTextGetTextAttrChanged = new ErrorCallbackHolder(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(MyCarbonFootprintViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            // Bit 0x10 is in the 0x33, 0x31, 0x32 and 0x30 masks. A new view model therefore
            // re-registers both observed values and recomputes the colours, the list visibility
            // and the focus listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setVeldeRexViewModel(VeldeRexViewModel model) {
        this.veldeRexViewModel = model;
        synchronized(this) {
            // 0x4 is in none of the masks in executeBindings(), so no view is rewritten. onError reads this
            // field at the time it runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Called through onFieldChange for local field 1, the loading LiveData. It marks only the list
     * visibility for rewriting.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads the fragment field when the click happens, so clicks are dropped while
        // no fragment is set.
        switch(sourceId) {
            case 2: {
                MyCarbonFootprintFragment currentFragment = fragment;
                if (currentFragment != null) {
                    // The date-range picker is shown with the fragment's current selection preset.
                    // The callback is built from the same fragment with the code 3.
                    com.google.android.material.datepicker.MaterialDatePicker picker = currentFragment.createDateRangePicker();
                    androidx.fragment.app.FragmentManager parentFragmentManager = currentFragment.getParentFragmentManager();
                    DateRangePickerLambda callback = new DateRangePickerLambda(currentFragment, 3);
                    DatePickers.show(picker, parentFragmentManager, currentFragment.selectedDateRange, callback);
                }
                return;
            }
            case 3: {
                MyCarbonFootprintFragment currentFragment = fragment;
                if (currentFragment != null) {
                    currentFragment.handleDefaultBehavior();
                }
                return;
            }
            case 4: {
                MyCarbonFootprintFragment currentFragment = fragment;
                if (currentFragment != null) {
                    currentFragment.handleRange();
                }
                return;
            }
            case 5: {
                MyCarbonFootprintFragment currentFragment = fragment;
                if (currentFragment != null) {
                    currentFragment.RegenerateContext();
                }
                return;
            }
        }
    }

    /**
     * sourceId is not checked, so text from any source is written to the same flow.
     */
    @Override
    public final void onError(int sourceId, CharSequence text) {
        // With no vehicle picker model, or when its flow is null, the text is dropped.
        VeldeRexViewModel model = veldeRexViewModel;
        if (model != null) {
            kotlinx.coroutines.flow.MutableStateFlow vehicleCondition = model.vehicleCondition;
            if (vehicleCondition != null) {
                String.valueOf(text);
                // A null CharSequence becomes the string "null" here, because String.valueOf turns
                // null into that text.
                vehicleCondition.setValue(String.valueOf(text));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives during the rest
            // of this method sets new bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyCarbonFootprintViewModel viewModel = this.viewModel;
        int weekTextColor;
        int weekTint;
        int dateRangeTint;
        int dateRangeTextColor;
        int monthTint;
        int monthTextColor;
        int yearTextColor;
        int yearTint;
        BindingFocusListener focusChangeListener;
        int listVisibility;

        // 0x33 covers the shared-state, loading, view-model and full-rebind bits. When only 0x4 is
        // set, every value below stays at its default and no write happens.
        if ((dirtyFlags & 0x33L) != 0L) {
            long stateFlags = dirtyFlags & 0x31L;
            // The colours are recomputed only when the shared state, the view model or a full
            // rebind is dirty. A loading-only change skips this part.
            if (stateFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow sharedState;
                if (viewModel != null) {
                    sharedState = viewModel.sharedState;
                } else {
                    sharedState = null;
                }
                // Id 0 is the localFieldId that onFieldChange() routes to onChangeStateFlow, which sets 0x1.
                // With no view model, null is passed here.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sharedState);
                FilterState state;
                if (sharedState != null) {
                    state = (FilterState) sharedState.getValue();
                } else {
                    state = null;
                }
                boolean isWeek;
                boolean isDateRange;
                boolean isMonth;
                boolean isYear;
                // A null state (no view model, no flow, or a null value) leaves all four flags
                // false, so every button is drawn unselected.
                if (state != null) {
                    isWeek = state instanceof SelectWeekState;
                    isDateRange = state instanceof DateRangeState;
                    isMonth = state instanceof SelectMonthState;
                    isYear = state instanceof SelectYearState;
                } else {
                    isYear = false;
                    isWeek = false;
                    isMonth = false;
                    isDateRange = false;
                }

                if (stateFlags != 0L) {
                    if (isWeek) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (isDateRange) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (isMonth) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (isYear) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                    }
                }

                // the selected period button is highlighted, the others stay plain
                weekTextColor = isWeek ? androidx.databinding.ViewDataBinding.getColorFromResource(weekButton, R.color.cfp_primary_green)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(weekButton, R.color.white);
                weekTint = isWeek ? androidx.databinding.ViewDataBinding.getColorFromResource(weekButton, R.color.white)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(weekButton, R.color.transparent);
                dateRangeTint = isDateRange ? androidx.databinding.ViewDataBinding.getColorFromResource(dateRangeButton, R.color.white)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(dateRangeButton, R.color.transparent);
                dateRangeTextColor = isDateRange ? androidx.databinding.ViewDataBinding.getColorFromResource(dateRangeButton, R.color.cfp_primary_green)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(dateRangeButton, R.color.white);
                monthTint = isMonth ? androidx.databinding.ViewDataBinding.getColorFromResource(monthButton, R.color.white)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(monthButton, R.color.transparent);
                monthTextColor = isMonth ? androidx.databinding.ViewDataBinding.getColorFromResource(monthButton, R.color.cfp_primary_green)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(monthButton, R.color.white);
                yearTextColor = isYear ? androidx.databinding.ViewDataBinding.getColorFromResource(yearButton, R.color.cfp_primary_green)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(yearButton, R.color.white);
                yearTint = isYear ? androidx.databinding.ViewDataBinding.getColorFromResource(yearButton, R.color.white)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(yearButton, R.color.transparent);
            } else {
                dateRangeTint = 0;
                dateRangeTextColor = 0;
                yearTint = 0;
                weekTint = 0;
                monthTextColor = 0;
                monthTint = 0;
                yearTextColor = 0;
                weekTextColor = 0;
            }

            // The listener is needed only when the view model changed or on a full rebind. With no
            // view model it is null, which removes the field's focus listener.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                focusChangeListener = this.myCarbonFootprintViewModelKtLeFocusChangeListener;
                if (focusChangeListener == null) {
                    focusChangeListener = new BindingFocusListener(1);
                    this.myCarbonFootprintViewModelKtLeFocusChangeListener = focusChangeListener;
                }
                focusChangeListener.viewModel = viewModel;
            } else {
                focusChangeListener = null;
            }

            // 0x32 is the loading, view-model and full-rebind bits, so a shared-state-only change
            // skips this part.
            long loadingFlags = dirtyFlags & 0x32L;
            if (loadingFlags != 0L) {
                androidx.lifecycle.LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Id 1 is the localFieldId that onFieldChange() routes to onChangeLoading, which sets 0x2.
                updateLiveDataRegistration(1, loading);
                // A null LiveData or a null value unboxes to false.
                boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= isLoading ? 0x200L : 0x100L;
                }
                // While loading is true the vehicle list is visible; otherwise it is GONE and
                // takes no space.
                listVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                // Zero here is never written, because the visibility write also needs one of the
                // 0x32 bits.
                listVisibility = 0;
            }
        } else {
            listVisibility = 0;
            dateRangeTint = 0;
            dateRangeTextColor = 0;
            yearTint = 0;
            weekTint = 0;
            monthTextColor = 0;
            monthTint = 0;
            yearTextColor = 0;
            focusChangeListener = null;
            weekTextColor = 0;
        }

        // The tint and text-colour writes use the same 0x31 mask that computed the colours, so
        // they never apply the zero defaults.
        if ((dirtyFlags & 0x31L) != 0L) {
            // Background tint lists are set only from API 21. The text and icon colours below are
            // set on every version.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
                dateRangeButton.setBackgroundTintList(ColorStateList.valueOf(dateRangeTint));
                monthButton.setBackgroundTintList(ColorStateList.valueOf(monthTint));
                yearButton.setBackgroundTintList(ColorStateList.valueOf(yearTint));
                weekButton.setBackgroundTintList(ColorStateList.valueOf(weekTint));
            }
            dateRangeButton.setTextColor(dateRangeTextColor);
            // The date-range button's icon takes the same colour as its text.
            dateRangeButton.setIconTint(ColorStateList.valueOf(dateRangeTextColor));
            monthButton.setTextColor(monthTextColor);
            yearButton.setTextColor(yearTextColor);
            weekButton.setTextColor(weekTextColor);
        }
        // Listeners, the text watcher and the selection lock do not depend on data, so they are
        // set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            ViewBindingsKt.setClickListener(dateRangeButton, co2ButtonListener);
            ViewBindingsKt.setClickListener(monthButton, fuelButtonListener);
            ViewBindingsKt.setClickListener(yearButton, treesButtonListener);
            ViewBindingsKt.setClickListener(weekButton, extraTreesListener);
            TextBindings.setTextWatcher(searchInput, inputFieldkotlinAndroidxAppcompatWidgetAppCompatEditTextGetTextAttrChanged, null);
            AppCompatEditText input = searchInput;
            Boolean disableSelection = Boolean.TRUE;
            // Long-press, text selection and the selection action mode are turned off only when
            // ViewUtils.getHost finds a host for the field.
            if (ViewUtils.getHost(input) != null && disableSelection.equals(disableSelection)) {
                input.setLongClickable(false);
                input.setTextIsSelectable(false);
                input.setCustomSelectionActionModeCallback(new DisabledActionModeCallback());
            }
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            vehicleList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // Passing null here clears any focus listener set by an earlier rebind.
            searchInput.setOnFocusChangeListener(focusChangeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A full rebind is the single bit 0x20, which every mask in executeBindings() includes. It replaces
            // any pending bits, including the -1 the field starts with.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the shared-state flow and 1 is the loading LiveData, matching the ids
        // used when they were registered in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeStateFlow(fieldId);
            case 1 :
                return onChangeLoading(fieldId);
        }
        return false;
    }

    private boolean onChangeStateFlow(int fieldId) {
        boolean changed = false;
        // Only field id 0 marks the binding dirty; for any other id it reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }
}
