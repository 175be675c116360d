package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import adapters.UploadTabAdapter;
import androidx.viewpager.widget.ViewPager;
import com.syleno.enduser.ui.screens.services.upload.UploadViewModel;

/**
 * Binding of layout/activity_upload (the legacy fines and licences screens; the layout binds no expressions):
 * its views by id and the variables the screen sets. Setting the adapter puts it on the pager.
 */
public class ActivityUploadBinding extends ViewDataBinding {
    public final ToolbarLayoutBinding toolbarLayout;
    public final ViewPager viewPager;
    protected UploadTabAdapter mAdapter;
    protected UploadViewModel mViewModel;

    public ActivityUploadBinding(View root) {
        super(0, root, null);
        this.toolbarLayout = new ToolbarOnlyBinding(root.findViewById(R.id.toolbar_layout));
        this.viewPager = root.findViewById(R.id.view_pager);
        root.setTag(R.id.dataBinding, this);
    }

    public UploadTabAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(UploadTabAdapter adapter) {
        this.mAdapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public UploadViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(UploadViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
