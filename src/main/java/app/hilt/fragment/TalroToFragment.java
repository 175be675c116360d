/*
 * Gives a data-binding fragment a context wrapper tied to its dependency-injection component, then
 * fills the navigator and preferences fields once. Either onAttach overload lets the superclass
 * attach first, then builds the shared wrapper through initializeComponentContext and calls
 * inject. getContext and later calls reuse that same wrapper. The injected flag limits the field
 * assignments to one run per instance, and the activity check rejects an instance attached again
 * to a different activity.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment;

import checks.Checks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.FragmentComponent;
import app.base.AppComponent;

import app.preferences.AuthPreferences;

public abstract class TalroToFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public android.content.ContextWrapper componentManager;

    /**
     * Set only when the wrapper is created, so before that it is false and getContext returns null
     * for a fragment with no host; once true, getContext keeps handing out the cached wrapper even
     * after the host context is gone.
     */
    public boolean baseContextAvailable;

    public boolean injected = false;

    private void initializeComponentContext() {
        // Guarding on null makes repeated calls from getContext and both onAttach overloads share
        // one wrapper.
        if (componentManager == null) {
            Context parentContext = super.getContext();

            componentManager = FragmentComponentManager.createContextWrapper(parentContext, this);
            baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    // Fills the fragment's dependencies from the singleton component, only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Needs generatedComponent() to return a DownloadLogBookComponent and this instance to
            // be a DownloadLogBookFragment; otherwise the casts throw ClassCastException.
            DownloadLogBookComponent component = (DownloadLogBookComponent) generatedComponent();
            com.syleno.enduser.ui.base.PaymentFragment uncheckedFragment = (DownloadLogBookFragment) this;
            AppComponent singletonComponent = ((FragmentComponent) component).singletonComponent;
            uncheckedFragment.callManager = (Navigator) singletonComponent.navigatorProvider.get();
            uncheckedFragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh wrapper rather than reusing componentManager, so
        // views inflated here also reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Passes on the first attach because componentManager is still null; a later attach to
        // another activity fails the check.
        Checks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
