/*
 * Holds the typed view fields and variables for the log-book status screen. A concrete subclass
 * supplies setBottomSheet, and setViewModel stores the view model and rebinds the whole layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tripstatus.LogBookStatusHandler;

import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class LogBookStatusBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;
    public final AppCompatEditText searchInput;
    public final RecyclerView recyclerView;
    public final ToolbarBinding tyreSizeLayout;
    public final MaterialButton quoteButton;

    /**
     * Set only through setViewModel, which then requests a full rebind.
     */
    public LogBookStatusViewModel logBookViewModel;

    /**
     * The bottomSheet handler is declared here, but its setter is left to the subclass.
     */
    public LogBookStatusHandler bottomSheet;

    public LogBookStatusBinding(
            final Object component,
            final View rootView,
            final MaterialButton quoteButton,
            final AppCompatEditText searchInput,
            final ToolbarBinding tyreSizeLayout,
            final AppCompatImageView closeIcon,
            final RecyclerView recyclerView
    ) {
        // The 3 is the number of observable field slots the base class reserves for this layout.
        super(3, rootView, component);

        this.quoteButton = quoteButton;
        this.searchInput = searchInput;
        this.tyreSizeLayout = tyreSizeLayout;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }

    public abstract void setBottomSheet(LogBookStatusHandler logBookStatusHandler);


    /** The names LogBookStatusFragment uses: the included toolbar, the search field and the view model. */
    public final ToolbarBinding getIncToolbar() {
        return tyreSizeLayout;
    }

    /**
     * Returns the same view as searchInput.
     */
    public final AppCompatEditText getEtSearch() {
        return searchInput;
    }

    public final LogBookStatusViewModel getViewModel() {
        return logBookViewModel;
    }

    /**
     * invalidateAll marks every binding dirty, so the new view model reaches all views on the next
     * pass.
     */
    public void setViewModel(LogBookStatusViewModel viewModel) {
        this.logBookViewModel = viewModel;
        invalidateAll();
    }
}
