/*
 * Base fragment for data-binding screens. It lazily wraps the host context in a component context
 * wrapper, returns that wrapper from getContext() and clones the layout inflater into a wrapper of
 * its own. Once attached, it fills the fields of a VeldeRexFragment from the app component. Both
 * onAttach overloads build the wrapper before injecting.
 */
package velderex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment;


import app.base.AppComponent;
import app.base.FragmentComponent;

import preferences.PreferencesManager;

import checks.Checks;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * inject() casts this to VeldeRexFragment, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class BindingHiltFragment<V extends ViewDataBinding>
        extends BaseBindingFragment<V> {
    /**
     * Built on first need and kept afterwards; later calls reuse it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the Hilt flag when the wrapper is built; when true, getContext() still returns the
     * wrapper after the host context is gone.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Stays null while detached unless hasComponentContext is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload, or a repeat
            // attach, leaves the fields as first set.
            injected = true;
            VeldeRexInjector injector = (VeldeRexInjector) generatedComponent();
            VeldeRexFragment fragment = (VeldeRexFragment) this;
            FragmentComponent c = (FragmentComponent) injector;
            AppComponent ac = c.singletonComponent;
            fragment.callManager = ((Navigator)ac.navigatorProvider.get());
            fragment.preferencesManager = (app.preferences.AuthPreferences) ac.preferenceManagerProvider.get();
            // A new adapter is made per injection, not taken from the component.
            fragment.vehicleListAdapter = new VehicleListAdapter();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already the host context when the
        // wrapper is built.
        initializeComponentContext();
        inject();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a component context wrapper rather than the
        // plain host context.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper baseContext = componentContext;
        // Runs before the wrapper is built, so the first attach always passes; later attaches must
        // come from the activity the wrapper already belongs to.
        Checks.checkState(
                baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }
}
