/*
 * Base dialog fragment that connects a subclass to Hilt. The fragment component is built lazily
 * and only once. getContext and the layout inflater hand out a context wrapped by
 * FragmentComponentManager, so code using them can reach that component. Both onAttach overloads
 * build the wrapper first and then call inject. The view-model factory is Hilt's wrapper around
 * the default factory.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.syleno.enduser.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

public abstract class HiltFragment<ViewBinding extends ViewDataBinding> extends BaseDialogFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    /**
     * The lock for the double-checked creation of componentManager.
     */
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean contextInitialized;
    /**
     * volatile, so a thread that sees a non-null value on the unlocked first check also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from both creating one.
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
        // Before attach this returns null. After detach it returns the old wrapper only if
        // contextInitialized was set.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultProviderFactory);
    }

    public final void initializeComponentContext() {
        // The wrapper is created once per instance and kept, so later attaches reuse it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextInitialized is true only when the getContext fix is disabled, which is what
            // lets getContext keep returning the wrapper after detach.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance, although both onAttach overloads call it. The cast requires
     * this instance to be a PayInfoDialog, or it throws ClassCastException. PayInfoDialog has no
     * injected fields, so building the fragment component is all there is to do.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            PayInfoDialog payInfoDialog = (PayInfoDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context, so views inflated through it see the
        // Hilt-aware context.
        Context wrapperContext = FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this);
        return onGetLayoutInflater.cloneInContext(wrapperContext);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity than the one being attached.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }
}
