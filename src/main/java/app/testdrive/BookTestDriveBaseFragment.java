/*
 * Base for the booking fragment that routes its context and layout inflation through a wrapper
 * bound to the injection component. On first attach it injects the navigator, the preferences and
 * a new location-providers receiver into the BookTestDriveFragment subclass. Attach runs the
 * superclass, then initializeLocalContext, then inject. The wrapper is built lazily and kept, and
 * the injected flag prevents a second injection pass.
 */
package app.testdrive;

import app.base.AppComponent;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;


import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;




import receiver.connectivity.LocationProvidersReceiver;

public abstract class BookTestDriveBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public android.content.ContextWrapper componentManager;

    public boolean baseContextAvailable;

    /**
     * Both onAttach overloads call inject, so this flag keeps a second call from replacing the
     * receiver and provider values already set.
     */
    public boolean injected = false;

    private void initializeLocalContext() {
        if (componentManager == null) {
            Context parentContext = super.getContext();

            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            baseContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is still false, so a fragment without a host gets null here
        // instead of a wrapper around a null context.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        initializeLocalContext();
        return componentManager;
    }

    // Fills the fragment's dependencies from the singleton component, only once.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The casts assume this instance is a BookTestDriveFragment and its component a
            // BookTestDriveComponent; anything else throws ClassCastException.
            BookTestDriveComponent component = (BookTestDriveComponent) generatedComponent();
            BookTestDriveFragment uncheckedFragment = (BookTestDriveFragment) this;
            AppComponent singletonComponent = ((app.base.FragmentComponent) component).singletonComponent;
            uncheckedFragment.callManager = (app.ui.navigation.Navigator) singletonComponent.navigatorProvider.get();
            uncheckedFragment.preferencesManager = (app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get();
            uncheckedFragment.gpsStatusReceiver = new LocationProvidersReceiver();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so super.getContext() is non-null when the wrapper is
        // built from it.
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
        android.content.ContextWrapper componentManager = this.componentManager;
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
