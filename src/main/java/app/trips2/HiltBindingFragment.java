/*
 * Gives a data-binding fragment a lazily created context wrapper, a wrapped layout inflater and a
 * one-time member setup. Either onAttach overload creates the wrapper first, then calls inject().
 * inject() takes the navigator and preferences from the singleton component reached through
 * generatedComponent() and creates a new TripsDayAdapter. getContext() returns the wrapper once
 * the fragment is attached.
 */
package app.trips2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.AppComponent;
import app.base.FragmentComponent;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Binding fragment base that wraps its context and injects on first attach. inject() casts this to
 * TripsFragment, so any other subclass throws ClassCastException.
 */
public abstract class HiltBindingFragment<V extends androidx.databinding.ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Holds the context wrapper, not a component manager; set on first initialization and kept
     * after detach.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attaching, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        ViewComponentManager.FragmentContextWrapper componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentContext);
    }

    private void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContext = componentManager;
        // Throws if the kept wrapper belongs to another activity, meaning the instance was
        // reattached to a different host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before any work, so if a lookup below throws, a later attach does not retry the
            // setup.
            injected = true;
            AppComponent appComponent = ((FragmentComponent) ((Trips2Injector) generatedComponent()))
                    .singletonComponent;

            TripsFragment self = (TripsFragment) this;
            // The navigator and preferences come from the singleton component's providers.
            self.callManager = (app.ui.navigation.Navigator) appComponent.navigatorProvider.get();
            self.preferencesManager = (app.preferences.AuthPreferences) appComponent.preferenceManagerProvider.get();
            // Made on the first attach only, so the same adapter survives detach and reattach of
            // this instance.
            self.tripAdapter = new TripsDayAdapter();
        }
    }
}
