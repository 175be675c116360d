/*
 * Base dialog fragment that builds a Hilt fragment component on demand and supplies the dialog's
 * dependencies when it is attached. Both onAttach overloads set up a context wrapper and then call
 * inject. inject reads the component once and stores its PersistData on the
 * CountrySelectionDialog. getContext and onGetLayoutInflater hand out wrappers bound to this
 * fragment, and the default ViewModel factory is wrapped through NumberFormatter.
 */
package app.country.select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.common.NumberFormatter;
import app.data.PersistData;
import app.di.FragmentComponentImpl;

import com.syleno.enduser.ui.base.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Holds the Hilt component manager and the context wrapper used to inject the dialog.
 * Overrides the Fragment lifecycle methods to inject the instance.
 */
public abstract class BaseHiltFragment<ViewBinding extends ViewDataBinding> extends BaseDialogFragment<ViewBinding> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created lazily in generatedComponent; volatile so the double-checked null test sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;


    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext skips the early null return and hands out the wrapper even if the base
     * context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Returns an instance of the dependency graphs components
     *
     * @return the dependency graphs component
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Second null check under the lock so that concurrent callers create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injects the dialog's dependencies once.
     */
    public final void inject() {
        if (!injected) {
            // The flag is set first, so a second onAttach overload or a repeated attach does
            // nothing.
            injected = true;
            CountrySelectionDialogInjector hiltEntryPoint = (CountrySelectionDialogInjector) generatedComponent();
            // The component is cast to FragmentComponentImpl so the PersistData provider can be
            // read from its singleton component directly.
            final FragmentComponentImpl injectedComponent = (FragmentComponentImpl) hiltEntryPoint;
            Object persistData = injectedComponent.singletonComponent.persistDataProvider.get();

            ((CountrySelectionDialog) this).persistData = ((PersistData) persistData);
        }
    }

    public final void initializeComponentContext() {
        // Built once per fragment; later calls keep the first wrapper and flag.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of returning its
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the existing wrapper resolves to a different activity than the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return NumberFormatter.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, so inflated views get a context tied
        // to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
