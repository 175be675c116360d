/*
 * Abstract binding base for a vehicle picker screen. It holds the root layout, the vehicle list,
 * the toolbar, the search field with its layout, an empty-state text and a retry button, and
 * exposes three of these again under alias names. The fragment, view model and handler are plain
 * public fields. setHandler and setViewModel are left to a subclass, while setFragment stores its
 * value and asks for a rebind directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import velderex.VeldeRexFragmentArgs;

public abstract class VeldeRexBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView vehicleList;
    public final Toolbar toolbar;
    public final ConstraintLayout searchLayout;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchInputLayout;
    public final AppCompatTextView emptyText;
    public final MaterialButton retryButton;
    /** The same views under the names VeldeRexBinding2 uses: the root, the search row and the empty text. */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout llVehicleSearch;
    public final AppCompatTextView noVehiclesFoundLabel;
    /**
     * Null until assigned. mFragment has no setter declared here, and mHandler holds
     * VeldeRexFragmentArgs.
     */
    public VeldeRexFragment mFragment;
    public VeldeRexViewModel mViewModel;
    public VeldeRexFragmentArgs mHandler;

    /**
     * Unlike setFragment, these setters are abstract, so the subclass decides how the args and the
     * model are stored and which views rebind.
     */
    public abstract void setHandler(VeldeRexFragmentArgs args);

    public abstract void setViewModel(VeldeRexViewModel viewModel);

    /** The picker binds itself as the fragment (its search and retry views read it). */
    public void setFragment(VeldeRexFragment fragment) {
        // Only stores the field and schedules executeBindings. No dirty bit or
        // notifyPropertyChanged is raised here, so what that pass updates depends on the subclass.
        this.mFragment = fragment;
        requestRebind();
    }

    public VeldeRexBinding(Object componentBase, View binderRoot, ConstraintLayout rootLayout, RecyclerView vehicleList, 
                                 Toolbar toolbar, ConstraintLayout searchLayout, TextInputEditText searchInput, 
                                 TextInputLayout searchInputLayout, AppCompatTextView emptyText, 
                                 MaterialButton retryButton) {
        super(1, binderRoot, componentBase);
        this.rootLayout = rootLayout;
        this.vehicleList = vehicleList;
        this.toolbar = toolbar;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.constraintLayout = rootLayout;
        this.llVehicleSearch = searchLayout;
        this.noVehiclesFoundLabel = emptyText;
    }
}
