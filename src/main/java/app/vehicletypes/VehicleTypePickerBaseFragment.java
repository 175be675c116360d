/*
 * Supplies dependency injection for the vehicle type picker screen. When the fragment attaches, it
 * wraps the host context in a component-aware wrapper and then fills the concrete
 * VehicleTypePickerFragment's navigator, preferences and adapter fields. getContext and
 * onGetLayoutInflater both hand out that wrapper, so views inflated by the fragment resolve
 * against the same component. The componentManager, contextReady and injected fields carry this
 * state between lifecycle callbacks. inject casts this to VehicleTypePickerFragment, so only that
 * subclass can use it.
 */
package app.vehicletypes;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.FragmentComponent;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class VehicleTypePickerBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Built lazily by initializeLocalContext from the base context and kept afterwards; it stays
     * null until the first attach.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call, so later attach callbacks reuse it. contextReady
     * records the library's get-context fix flag, read from the same base context.
     */
    private void initializeLocalContext() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless contextReady was set, callers get
        // null rather than a wrapper around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeLocalContext();
            return componentManager;
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and this flag makes the field assignments run at
        // most once per instance.
        if (!injected) {
            injected = true;
            VehicleTypesInjector vTypePickerInjector = (VehicleTypesInjector) generatedComponent();
            ((VehicleTypePickerFragment) this).callManager = (Navigator) ((app.base.FragmentComponent) vTypePickerInjector).singletonComponent.navigatorProvider.get();
            VehicleTypePickerFragment vTypePickerFragment = (VehicleTypePickerFragment) this;
            vTypePickerFragment.preferencesManager = (AuthPreferences) ((app.base.FragmentComponent) vTypePickerInjector).singletonComponent.preferenceManagerProvider.get();
            // The adapter is constructed here rather than taken from the component, so each
            // fragment instance gets its own.
            vTypePickerFragment.vehicleTypeListAdapter = new VehicleTypeAdapter();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new context wrapper bound to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        boolean sameContext;
        // A wrapper left from an earlier attach must belong to this same activity. A fragment with
        // no wrapper yet always passes the check.
        if (manager != null && FragmentComponentManager.findActivity(manager) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
