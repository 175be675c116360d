/*
 * Holds the views of a searchable list screen with download and cancel buttons, an empty-state
 * text and a toolbar. It also holds two settable references, a handler and a view model. A
 * subclass fills in the handler through the abstract setState method, and the constructor assigns
 * every view field once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel;

import app.hilt.fragment.DownloadLogBookHandler;

public abstract class DownloadLogBookBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton downloadButton;
    public final AppCompatTextView emptyText;
    /**
     * Assigned through setState by a concrete subclass; null until then.
     */
    public DownloadLogBookHandler state;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText searchInput;
    public final Toolbar toolbar;
    /**
     * Not set by the constructor; null until a caller or subclass assigns it.
     */
    public DownloadLogBookViewModel viewModel;
    /** The vehicle row (tapped to pick a vehicle) and the chosen vehicle's registration in it. */
    public final ConstraintLayout vehicleSelectorLayout;
    public final AppCompatTextView vehicleRegistrationText;

    /**
     * Implemented by the concrete binding, which is expected to store the handler and schedule a
     * rebind.
     */
    public abstract void setState(DownloadLogBookHandler downloadLogBookHandler);

    /**
     * Callers must pass views in this order: search input, download button, cancel button, list,
     * root layout, toolbar, empty text.
     */
    public DownloadLogBookBinding(Object obj, View view, AppCompatEditText appCompatEditText, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, RecyclerView recyclerView2, ConstraintLayout constraintLayout, Toolbar toolbar2, AppCompatTextView appCompatTextView) {
        super(4, view, obj);
        this.searchInput = appCompatEditText;
        this.downloadButton = appCompatButton;
        this.cancelButton = appCompatButton2;
        this.recyclerView = recyclerView2;
        this.rootLayout = constraintLayout;
        this.toolbar = toolbar2;
        this.emptyText = appCompatTextView;
        this.vehicleSelectorLayout = constraintLayout;
        this.vehicleRegistrationText = appCompatTextView;
    }
}
