/*
 * Supplies fragments with a Hilt-wrapped context and performs their field injection. The wrapper
 * is built lazily from the real context, returned by getContext, and used for layout inflaters. On
 * attach, the wrapper is prepared first, and then inject pulls a Navigator and AuthPreferences
 * from the singleton component into the fields of the concrete LicRenUploadFragment. The injected
 * flag keeps injection to one run even when both onAttach variants call it.
 */
package app.lanlenia.nav2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;


import app.preferences.AuthPreferences;

import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.PaymentFragment;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadFragment;

import checks.Intrinsics;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 Hilt base fragment: wraps its context for Hilt and injects the fragment's fields once it is attached.
 */

public abstract class HiltFragmentBase<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Hilt context wrapper around the fragment's context; null until first initialized, then kept
     * for the fragment's lifetime.
     */
    public android.content.ContextWrapper componentManager;

    public boolean contextReady;

    public boolean injected = false;


    private void initializeLocalContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read from FragmentGetContextFix using the base context. When true, getContext keeps
            // returning the wrapper even after the base context becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is missing and the fix flag is off; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeLocalContext();
            return componentManager;
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            LanleNiaNav2Injector fragmentComponentManager =
                    (LanleNiaNav2Injector) generatedComponent();
            // This cast requires the runtime object to be a LicRenUploadFragment; any other
            // subclass fails here with ClassCastException.
            PaymentFragment castFragment = (LicRenUploadFragment) this;
            AppComponent appComponent = ((app.base.FragmentComponent) fragmentComponentManager).singletonComponent;
            castFragment.callManager = (Navigator) appComponent.navigatorProvider.get();
            castFragment.preferencesManager = (AuthPreferences) appComponent.preferenceManagerProvider.get();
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // Fails if a wrapper already exists for a different activity, so a fragment reattached to
        // another activity is rejected instead of keeping its earlier injected state.
        Intrinsics.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        initializeLocalContext();
        inject();
    }
}
