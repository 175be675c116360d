/*
 * Gives a fragment a Hilt component context and fills its dependencies once it is attached. Either
 * onAttach overload creates the context wrapper on first use and then calls inject. inject runs at
 * most once and copies a navigator and preferences from the singleton component, plus an adapter
 * from the fragment component, into LicensesRenewalLicensesFragment fields. getContext and
 * onGetLayoutInflater hand out Hilt wrappers, so views inflated by the fragment resolve through
 * the same component. Because inject casts this to LicensesRenewalLicensesFragment, that is the
 * only subclass that can attach without a ClassCastException.
 */
package app.licenses;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponent;
import app.preferences.AuthPreferences;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;


public abstract class BaseHiltFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Created once around the first base context and never reset here, so it stays tied to the
     * first activity.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    private void initializeLocalContext() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null. null is then returned unless the flag read at
        // wrapper creation is true, in which case the old wrapper is still returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeLocalContext();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        LicensesInjector injector = (LicensesInjector) generatedComponent();
        LicensesRenewalLicensesFragment licensesRenewalLicensesFragment = (LicensesRenewalLicensesFragment) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        AppComponent singletonComponent = fragmentComponent.singletonComponent;
        licensesRenewalLicensesFragment.callManager = (app.ui.navigation.Navigator) singletonComponent.navigatorProvider.get();
        licensesRenewalLicensesFragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        licensesRenewalLicensesFragment.licensesListAdapter = (LicensesRenewalAdapter) fragmentComponent.provider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because the wrapper is still null; a later attach must
        // come from the same activity the wrapper wraps.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
