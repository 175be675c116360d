/*
 * Base fragment for ServiceTypePickerFragment that supplies a wrapped context and runs one-time
 * field injection. On attach it creates the context wrapper, then inject() reaches the singleton
 * component through the generated fragment component. From there it fills the navigator and
 * preference fields and creates a new list adapter. After attach, getContext and the layout
 * inflater hand out the wrapped context.
 */
package app.ui.servicetype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponent;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;


import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker.ServiceTypePickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseServiceTypeFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {

    /**
     * Wrapper around the base context, created on first use and kept afterwards.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Copied from the context-fix flag; when true, getContext still returns the wrapper after
     * detach.
     */
    public boolean componentContextSet;
    /**
     * Shared by both onAttach overloads so the fields are injected only once per instance.
     */
    public boolean injected = false;

    private void initializeLocalContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag unset gives null; otherwise the wrapper is made if missing and
        // returned.
        if (super.getContext() == null && !this.componentContextSet) {
            return null;
        } else {
            initializeLocalContext();
            return this.componentContext;
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ServiceTypeInjector fragmentComponent = (ServiceTypeInjector) this.generatedComponent();
            // Requires the concrete subclass to be ServiceTypePickerFragment; a different subclass
            // fails this cast.
            ServiceTypePickerFragment ServiceTypePickerFragment = (ServiceTypePickerFragment) this;

            // Navigator and preferences come from providers on the singleton component, which is
            // reached by casting the generated component to FragmentComponent.
            AppComponent c = ((app.base.FragmentComponent) fragmentComponent).singletonComponent;

            ServiceTypePickerFragment.callManager = (Navigator) c.navigatorProvider.get();
            ServiceTypePickerFragment.preferencesManager = (AuthPreferences) c.preferenceManagerProvider.get();
            // The adapter is constructed directly here, not taken from a provider, so each
            // fragment instance gets its own.
            ServiceTypePickerFragment.serviceTypeListAdapter = new ServiceTypeAdapter();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around the inflater, so they resolve through
        // the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // Reattaching to a different activity than the one the wrapper was built for fails this
        // check.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeLocalContext();
        inject();
    }
}
