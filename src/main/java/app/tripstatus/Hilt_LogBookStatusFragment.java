/*
 * Gives the trip log book status fragment a Hilt context wrapper and injected fields. Each
 * onAttach overload first lets the base class attach, then builds the wrapper once from the base
 * context and calls inject. inject fills the navigator, auth preferences and a new
 * TripStatusAdapter into the LogBookStatusFragment subclass. The same wrapper is returned by
 * getContext and is used to clone the layout inflater.
 */
package app.tripstatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.navigation.Navigator;
import app.base.FragmentComponent;
import app.base.AppComponent;
import app.preferences.AuthPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_LogBookStatusFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Cast to FragmentContextWrapper; built on first attach and never reset here.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Set before any field is filled, so the second onAttach path or a repeated attach skips
     * injection.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The flag is read only alongside the first wrapper, so the two stay in step.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled this returns null, matching a plain fragment;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            TripStatusInjector injector = (TripStatusInjector) generatedComponent();
            LogBookStatusFragment fragment = (LogBookStatusFragment) this;
            AppComponent singletonComponent = ((FragmentComponent) injector).singletonComponent;
            fragment.callManager = (Navigator) singletonComponent.navigatorProvider.get();
            fragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
            fragment.tripStatusAdapter = new TripStatusAdapter();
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt-aware context wrapper
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // A wrapper bound to a different activity means the fragment was kept across hosts, and
        // checkState then fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
