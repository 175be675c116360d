/*
 * Base fragment that gives out a wrapped context, a wrapped layout inflater and Hilt's view-model
 * factory, and builds its component lazily. Either onAttach overload creates the context wrapper
 * once, then runs an injection block against generatedComponent(). The injected flag keeps that
 * block to one run. componentContext and disableGetContextFix are set together on the first
 * initializeComponentContext() call, and getContext() reads both. The block casts the instance to
 * ShowUsernameFragment, so the concrete fragment must be that type.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltComponentFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized first check in generatedComponent() sees a fully built
     * manager; componentLock guards creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attaching, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater, separate from componentContext, so views inflated
        // through the clone see the fragment's wrapped context.
        ViewComponentManager.FragmentContextWrapper componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentContext);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContext = this.componentContext;
        // Throws if a wrapper already exists for a different activity, meaning the same instance
        // was attached to a second host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both overloads may run for one attach, so this flag keeps the block to a single run per
        // instance.
        if (!injected) {
            injected = true;
            AuthInjector component = (AuthInjector) generatedComponent();
            ShowUsernameFragment fragment = (ShowUsernameFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            AuthInjector component = (AuthInjector) generatedComponent();
            ShowUsernameFragment fragment = (ShowUsernameFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads racing here both end up with the one manager created
        // inside the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
