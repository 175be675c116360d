package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import actions.LicenceActions;
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicenceViewModel;

/**
 * Binding of layout/fragment_licence (the legacy fines and licences screens; the layout binds no expressions):
 * its views by id and the variables the screen sets. 
 */
public class FragmentLicenceBinding extends ViewDataBinding {
    public final AppCompatEditText registrationField;
    public final AppCompatTextView licenceTvTerms;
    protected LicenceActions mClickAction;
    protected LicenceViewModel mViewModel;
    protected LicenceActions mActions;

    public FragmentLicenceBinding(View root) {
        super(0, root, null);
        this.registrationField = root.findViewById(R.id.registration_field);
        this.licenceTvTerms = root.findViewById(R.id.licence_tv_terms);
        root.setTag(R.id.dataBinding, this);
    }

    public LicenceActions getClickAction() {
        return mClickAction;
    }

    public void setClickAction(LicenceActions clickAction) {
        this.mClickAction = clickAction;
    }

    public LicenceViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LicenceViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public LicenceActions getActions() {
        return mActions;
    }

    public void setActions(LicenceActions actions) {
        this.mActions = actions;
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
