package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesViewModel;
import listeners.FinesAndLicencesListener;

/**
 * Binding of layout/fragment_fines_and_licences (the legacy fines and licences screens; the layout binds no expressions):
 * its views by id and the variables the screen sets. 
 */
public class FragmentFinesAndLicencesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout bottomSheet;
    protected FinesAndLicencesViewModel mViewModel;
    protected FinesAndLicencesListener mListener;

    public FragmentFinesAndLicencesBinding(View root) {
        super(0, root, null);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.bottomSheet = root.findViewById(R.id.bottom_sheet);
        root.setTag(R.id.dataBinding, this);
    }

    public FinesAndLicencesViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(FinesAndLicencesViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public FinesAndLicencesListener getListener() {
        return mListener;
    }

    public void setListener(FinesAndLicencesListener listener) {
        this.mListener = listener;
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
