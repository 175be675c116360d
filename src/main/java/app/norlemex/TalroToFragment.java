/*
 * Base class for SelectAccountFragment that sets up Hilt for a fragment. It lazily builds one
 * component manager and one context wrapper, and both onAttach overloads run a one-time setup on
 * the first attach. getContext, the layout inflater and the default view-model factory all go
 * through the wrapper or Hilt, so views and view models created by the fragment see the component.
 * initializeComponentContext must first run while the fragment is attached, which both onAttach
 * overloads ensure.
 */
package app.norlemex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TalroToFragment<ViewModelType extends BaseViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once and kept for the fragment's life; getContext returns it in place of the host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextReady;
    /**
     * volatile so a manager published by one thread is fully visible to others that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads, so the setup block runs at most once per instance.
     */
    public boolean injected;

    public TalroToFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check is the fast path. The second check under componentLock stops two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextReady is false, so null is
        // returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply injected view models, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The first call needs super.getContext() to be non-null, so it must come after
        // super.onAttach.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean sameActivity = true;
        // On the first attach componentContext is null and the check passes. On a later attach,
        // the wrapper's activity must be the new one, or checkState throws IllegalStateException.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the casts and the null check remain.
            final NorleMexInjector injector = (NorleMexInjector) this.generatedComponent();
            // Throws ClassCastException unless the subclass is SelectAccountFragment.
            final SelectAccountFragment fragment = (SelectAccountFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the casts and the null check remain.
            final NorleMexInjector injector = (NorleMexInjector) this.generatedComponent();
            // This cast ties the base class to SelectAccountFragment; any other subclass fails
            // here on attach.
            final SelectAccountFragment fragment = (SelectAccountFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so inflated views get the component context instead
        // of the plain host context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
