/*
 * Supplies Hilt wiring for the book-a-service fragment. On attach it creates a context wrapper
 * bound to this fragment and fills the fragment's navigator, auth preferences and GPS receiver
 * from the application component. getContext and the layout inflater then hand out that wrapper
 * instead of the plain context. Both onAttach overloads run initializeLocalContext before inject,
 * and the injected flag keeps the second call from assigning dependencies again.
 */
package app.bookservice.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponent;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import receiver.connectivity.LocationProvidersReceiver;

public abstract class BookAServiceFragmentBase<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Set from the Hilt fix flag. When true, getContext goes on to return the wrapper even after
     * the fragment's own context is gone.
     */
    public boolean contextReady;
    /**
     * Guards inject so the dependencies are assigned once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;
    public android.content.ContextWrapper componentManager;

    // Hands out the Hilt context wrapper instead of the plain fragment context
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeLocalContext();
        return this.componentManager;
    }

    private void initializeLocalContext() {
        if (this.componentManager == null) {
            // Created once and then reused, so every later getContext call returns the same
            // wrapper.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast means this base may only be extended by BookAServiceFragment.
            BookAServiceFragment fragment = (BookAServiceFragment) this;
            BookServiceTasksInjector injector = (BookServiceTasksInjector) generatedComponent();
            AppComponent appComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            fragment.callManager = (app.ui.navigation.Navigator) appComponent.navigatorProvider.get();
            fragment.preferencesManager = (app.preferences.AuthPreferences) appComponent.preferenceManagerProvider.get();
            // A fresh receiver is built for each fragment instead of being taken from the
            // component.
            fragment.gpsStatusReceiver = new LocationProvidersReceiver();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment see the
        // Hilt context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Fails if the fragment is reattached to a different activity, since the cached wrapper
        // would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
