/*
 * Base for data-binding fragments that wraps the host context in a FragmentContextWrapper and
 * fills dependencies when the fragment is attached. Either onAttach overload first builds the
 * wrapper, then calls inject, which takes callManager and preferencesManager from the singleton
 * component's providers. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * and inflated views resolve through the fragment's component. The injected flag makes any later
 * attach skip injection.
 */
package app.trips;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponentImpl;
import checks.Checks;
import app.common.CollectionUtils;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class BaseHiltFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public FragmentContextWrapper componentManager;
    public boolean hasInjectedContext;
    public boolean injected = false;

    public BaseHiltFragment() {
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so it stays bound to the first base context even
        // if the fragment is attached again.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.hasInjectedContext = CollectionUtils.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and none was marked as a Hilt context;
        // otherwise it returns the wrapper in place of the raw context.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentManager;
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
            // Every instance of a subclass must be a TripsHomeFragment, or this cast throws
            // ClassCastException on the first attach.
            TripsHomeFragment fragment = (TripsHomeFragment)this;
            AppComponent component = ((FragmentComponentImpl)fragmentComponent).singletonComponent;
            fragment.callManager = (Navigator)component.navigatorProvider.get();
            fragment.preferencesManager = (AuthPreferences)component.preferenceManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // A repeated attach passes only if the existing wrapper resolves to the same activity; the
        // first attach has no wrapper yet and passes.
        Checks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
