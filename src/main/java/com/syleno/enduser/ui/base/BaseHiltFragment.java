/*
 * Hilt fragment base that wraps the host context so that getContext and the layout inflater can
 * reach Hilt components, and that injects a navigator and preferences once the fragment is
 * attached. Both onAttach overloads build the wrapper first and then call inject. inject reads the
 * component from a FragmentComponentManager created on first use. View models come from Hilt's
 * fragment factory, which wraps the default factory.
 */
package com.syleno.enduser.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.preferences.AuthPreferences;

import app.ui.navigation.Navigator;

/**
 * Hilt base fragment. It exposes a wrapped context and injects once on attach. Subclasses must
 * extend PaymentFragment.
 */
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and then reused on every later attach.
     */
    private ContextWrapper componentContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from a Hilt flag. When it is true, getContext keeps returning the wrapper even after
     * the host context has gone.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the host context is null and the flag is false, for example before attach or after
        // detach, null is returned instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, so a later attach reuses
        // both.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads reach this method, and the flag keeps the fields from being
        // assigned twice.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast throws ClassCastException unless the subclass is a PaymentFragment.
            PaymentFragment fragment = (PaymentFragment) this;
            AppComponent singletonComponent = ((app.base.FragmentComponent) component).singletonComponent;
            fragment.callManager = (Navigator) singletonComponent.navigatorProvider.get();
            fragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // sameContext stays false only when a wrapper already exists and its activity differs from
        // the new one. checkState then throws, because the old wrapper would still point at the
        // earlier activity.
        boolean sameContext = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameContext = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the host inflater with a wrapped context, so views inflated for this fragment
        // resolve through its Hilt component.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Created once under componentManagerLock. The volatile field lets the unlocked check see
        // a complete object.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
