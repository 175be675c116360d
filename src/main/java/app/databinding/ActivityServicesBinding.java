/*
 * Wraps the services screen's root view. The constructor finds its toolbar, tabs and pager by id,
 * then tags the root so this binding can be looked up from it again. The adapter, view model and
 * click listener are plain fields that the screen sets, and only setAdapter acts on a view. The
 * rebinding hooks are empty, so nothing on screen follows the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import adapters.TabAdapter;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import com.syleno.enduser.ui.screens.services.CallClickListener;
import com.syleno.enduser.ui.screens.services.ServicesViewModel;

/**
 * Binding of layout/activity_services (the legacy fines and licences screens; the layout binds no expressions):
 * its views by id and the variables the screen sets. Setting the adapter puts it on the pager.
 */
public class ActivityServicesBinding extends ViewDataBinding {
    public final ToolbarLayoutBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected TabAdapter mAdapter;
    protected ServicesViewModel mViewModel;
    protected CallClickListener mServicesClickListener;

    public ActivityServicesBinding(View root) {
        super(0, root, null);
        // The toolbar binding is built over the included toolbar_layout view rather than inflated
        // anew.
        this.toolbarLayout = new ToolbarOnlyBinding(root.findViewById(R.id.toolbar_layout));
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        // Stores this binding under R.id.dataBinding on the root, the tag the data binding library
        // reads to find a view's binding.
        root.setTag(R.id.dataBinding, this);
    }

    public TabAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TabAdapter adapter) {
        this.mAdapter = adapter;
        // The pager takes the adapter at once; passing null clears the pager's adapter.
        viewPager.setAdapter(adapter);
    }

    public ServicesViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ServicesViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public CallClickListener getServicesClickListener() {
        return mServicesClickListener;
    }

    public void setServicesClickListener(CallClickListener servicesClickListener) {
        this.mServicesClickListener = servicesClickListener;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no expressions are bound, so a pending-bindings check never finds
        // work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
