/*
 * Gives binding fragments a component-aware context and fills their dependencies by hand. Either
 * onAttach overload first builds the context wrapper once, then inject reads a navigator and auth
 * preferences from the singleton component and assigns them to the fragment. inject casts the
 * fragment to LicensesRenewalVehicleFragment, so any other subclass fails with ClassCastException.
 * getContext and onGetLayoutInflater both hand out contexts wrapped for the fragment's component.
 */
package app.lanlenia;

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
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseLicenseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Created lazily on the first attach or context request and then reused.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean componentContextReady;
    /**
     * Both onAttach overloads call inject, so this flag keeps the dependencies from being assigned
     * twice.
     */
    public boolean injected = false;

    private void initializeLocalContext() {
        // Only the first call builds the wrapper; later attaches keep the existing one.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment, or after detachment with the flag false, returns null rather than
        // creating a wrapper around a missing context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        } else {
            initializeLocalContext();
            return componentContext;
        }
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        // Set before resolving dependencies so any re-entrant call returns at once.
        injected = true;
        LanleNiaRootInjector injector = (LanleNiaRootInjector) this.generatedComponent();
        // Dependencies are written to fields of this concrete subclass.
        LicensesRenewalVehicleFragment fragment = (LicensesRenewalVehicleFragment) this;
        AppComponent singletonComponent = ((app.base.FragmentComponent) injector).singletonComponent;
        Object fragment_callManager = singletonComponent.navigatorProvider.get();
        fragment.callManager = (Navigator) fragment_callManager;
        Object fragment_preferencesManager = singletonComponent.preferenceManagerProvider.get();
        fragment.preferencesManager = (AuthPreferences) fragment_preferencesManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject runs.
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =  super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated by this fragment see the wrapped context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentContext;
        // The check has to run before initializeLocalContext. Afterwards the wrapper would
        // already exist, so the first activity could not be compared with the new one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeLocalContext();
        inject();
    }
}
