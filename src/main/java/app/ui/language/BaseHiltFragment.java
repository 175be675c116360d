/*
 * Base dialog fragment that connects a language dialog to Hilt-style injection. On attach it wraps
 * the base context once, then runs one-time injection through a lazily built component manager.
 * After that, getContext and the layout inflater hand out the wrapped context instead of the raw
 * one. Both onAttach overloads share the injected flag, so injection happens only once per
 * instance.
 */
package app.ui.language;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import checks.Checks;

import com.syleno.enduser.ui.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class BaseHiltFragment<ViewBinding extends ViewDataBinding> extends BaseDialogFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent can read it outside the lock
     * and still see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Copied from the context-fix flag when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean componentContextSet;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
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
        // A detached fragment (base context null) returns null unless the flag was set; in every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.componentContextSet) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created only once, so later calls keep the first base context;
        // onAttach(Activity) checks that any reattach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guarded because both onAttach overloads can run for one attach and injection must not
        // repeat.
        if (!injected) {
            injected = true;
            ((LanguageInjector) this.generatedComponent()).getClass();
            // This cast requires the concrete subclass to be LanguageSelectionDialog; any other
            // subclass fails here with ClassCastException.
            LanguageSelectionDialog fragment = (LanguageSelectionDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped around the inflater, so they
        // see the fragment's component and not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper built during an earlier attach is tied to that activity, so attaching to a
        // different activity fails this state check.
        Checks.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LanguageInjector) this.generatedComponent()).getClass();
            LanguageSelectionDialog fragment = (LanguageSelectionDialog) this;
        }
    }
}
