/*
 * Binds the logbook intro screen: two buttons plus instruction texts, with clicks routed back into
 * this binding. The constructor maps eleven slots, keeps only the two buttons, and creates two
 * ClickDispatcher objects carrying ids 1 and 2. The first executeBindings() after invalidateAll()
 * attaches the dispatchers to the buttons. onClick(int) then uses the view model, cast to
 * GetStartLogBookFragment, to log an analytics event. It then either opens TripsActivity or
 * navigates to the download-logbook screen.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.async.BindingAdapters;
import app.common.ComposeUtils;
import app.common.ResourceStrings;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.ui.downloadlogbook.ActionOpenDownloadLogBookFragmentArgs;
import app.ui.downloadlogbook.ButtonsViewModel;
import app.util2.AnalyticsTracker;

import com.syleno.enduser.ui.screens.features.trips.TripsActivity;
import com.syleno.enduser.ui.screens.features.trips.logbook.getstart.GetStartLogBookFragment;
import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

public final class LogBookBinding extends TwoButtonsBinding implements ClickHandler {
    /**
     * Ids fill slots 3 to 10. Slots 0 to 2 are not in the map, so they are filled from binding
     * tags: slot 0 is the NestedScrollView root, and slots 1 and 2 are the buttons.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ClickDispatcher startClickListener;

    public final ClickDispatcher downloadClickListener;

    static {
        viewIdMap.put(R.id.rootView, 3);
        viewIdMap.put(R.id.tv_the_log_book, 4);
        viewIdMap.put(R.id.tv_how_it_work, 5);
        viewIdMap.put(R.id.tv_click_on_trips, 6);
        viewIdMap.put(R.id.tv_select_your_desired_vehicle, 7);
        viewIdMap.put(R.id.tv_click_on_details, 8);
        viewIdMap.put(R.id.tv_select_if_your_trips, 9);
        viewIdMap.put(R.id.tv_trip_type_description, 10);
    }

    public LogBookBinding(View root) {
        this(root, mapBindings(root, 11, null, viewIdMap));
    }

    private LogBookBinding(View root, Object[] bindings) {
        // bindings[2] becomes primaryButton and bindings[1] becomes secondaryButton.
        super(
                null,
                root,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[1]);

        // Type checks for views that this binding does not keep
        ConstraintLayout rootViewLayout = (ConstraintLayout) bindings[3];
        TextView clickOnDetailsText = (TextView) bindings[8];
        TextView clickOnTripsText = (TextView) bindings[6];
        TextView howItWorkText = (TextView) bindings[5];
        TextView selectTripsText = (TextView) bindings[9];
        TextView selectVehicleText = (TextView) bindings[7];
        TextView theLogBookText = (TextView) bindings[4];
        TextView tripTypeDescriptionText = (TextView) bindings[10];

        // The buttons and the scroll root had binding tags, which are cleared here after mapping.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids 1 and 2 match the branches in onItemClick. executeBindings() reads these fields, so they are
        // assigned before invalidateAll().
        startClickListener = new ClickDispatcher(1, 0, this);
        downloadClickListener = new ClickDispatcher(2, 0, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int source) {
        ButtonsViewModel buttonsViewModel;
        if (source != 1) {
            if (source == 2) {
                buttonsViewModel = viewModel;
                if (buttonsViewModel != null) {
                    // The view model is cast to the fragment, so a view model of any other type
                    // throws ClassCastException here.
                    Fragment fragment = (GetStartLogBookFragment) buttonsViewModel;
                    // requireContext() throws IllegalStateException if the fragment is not
                    // attached to a context.
                    Context context = fragment.requireContext();
                    AnalyticsTracker.trackEvent(
                            context,
                            "downloadLogbook",
                            "clicked",
                            null
                    );
                    androidx.navigation.NavController navController = ComposeUtils.findNavController(fragment);
                    ActionOpenDownloadLogBookFragmentArgs actionArgs =
                            new ActionOpenDownloadLogBookFragmentArgs();
                    // The picker title goes in as a StringRef under "veldeRexTitle", not as a
                    // resolved string.
                    StringRef args = ResourceStrings.stringRef(R.string.Vehicle_List, null);
                    actionArgs.arguments.put("veldeRexTitle", args);
                    // The arguments object, carrying the title reference, travels with the
                    // navigation. The last two arguments are passed as null.
                    BindingAdapters.navigate(navController, actionArgs, null, null);
                }
            }
        } else {
            buttonsViewModel = viewModel;
            if (buttonsViewModel != null) {
                GetStartLogBookFragment fragment = (GetStartLogBookFragment) buttonsViewModel;
                Context context = fragment.requireContext();
                AnalyticsTracker.trackEvent(
                        context,
                        "logbookGetStarted",
                        "clicked",
                        null
                );
                fragment.getCallManager();
                Intent intent = new Intent(
                        fragment.getActivity(),
                        TripsActivity.class
                ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                fragment.startActivity(intent);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Listeners are attached only on a pass that sees bit 2, which invalidateAll() sets; later passes
        // leave them attached.
        if ((flags & 2L) != 0L) {
            // The download dispatcher (id 2) goes on primaryButton and the start dispatcher (id 1)
            // goes on secondaryButton. Pressing primary therefore leads to the download screen,
            // and pressing secondary leads to trips.
            primaryButton.setOnClickListener(downloadClickListener);
            secondaryButton.setOnClickListener(startClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Must keep bit 2 set, or executeBindings() would never attach the click listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // Returns false, so setVariable accepts no variable.
        return false;
    }
}
