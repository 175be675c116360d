/*
 * Supplies the vehicle camera fragment with a Hilt context wrapper and its dependencies. On either
 * onAttach overload the base attach runs first. The wrapper is then created once from the base
 * context, and inject fills the navigator, auth preferences and a fresh VehicleObroVanAdapter into
 * the concrete fragment. getContext and the layout inflater both hand out this wrapper, so views
 * and lookups resolve through the fragment's component.
 */
package app.obrovan;

import app.base.AppComponent;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;



import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_VehiclesCameraFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Created lazily on first attach and reused afterwards; null until then.
     */
    public android.content.ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Guards inject so the fields are filled once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    private void initializeLocalContext() {
        // Runs once: later calls keep the first wrapper and the flag read with it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and with the fix enabled null is returned
        // instead of a wrapper; with the fix disabled the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeLocalContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ObroVanInjector injector = (ObroVanInjector) generatedComponent();
            VehiclesCameraFragment fragment = (VehiclesCameraFragment) this;
            AppComponent singletonComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            fragment.callManager = (app.ui.navigation.Navigator) singletonComponent.navigatorProvider.get();
            fragment.preferencesManager = (app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get();
            fragment.vehiclesCameraSectionAdapter = new VehicleObroVanAdapter();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt-aware context wrapper
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // A wrapper already tied to a different activity means the fragment outlived its host, and
        // checkState then fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
