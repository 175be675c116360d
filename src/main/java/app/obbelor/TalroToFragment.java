/*
 * Wraps the host context in a component context and, on attach, fills in the vehicle list
 * fragment's navigator, preferences and a new list adapter from the app-wide component. Both
 * onAttach overloads run the same steps in order: call super, build the wrapper once, then inject
 * once. getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated by the
 * fragment resolve against the fragment's component.
 */
package app.obbelor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.AppComponent;
import app.base.FragmentComponent;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;

/**
 * Injection base for ObbelorVehicleListFragment. The cast in inject() means no other subclass
 * can attach without a ClassCastException.
 */
public abstract class TalroToFragment<V extends androidx.databinding.ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Null until the first attach or getContext call, then built once and reused.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Read from the get-context-fix flag when the wrapper is built. When true, getContext still
     * returns the wrapper after the base context has gone null.
     */
    public boolean contextReady;
    public boolean injected = false;

    private void initializeLocalContext() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag off and no base context, for example before attach, null is returned and
        // no wrapper is built.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeLocalContext();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookups, so a second onAttach call skips injection and keeps the
            // first adapter instance.
            this.injected = true;
            ObbelorInjector injector = (ObbelorInjector) generatedComponent();
            ObbelorVehicleListFragment obbelorVehicleListFragment = (ObbelorVehicleListFragment) this;
            AppComponent appComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            obbelorVehicleListFragment.callManager = (Navigator) appComponent.navigatorProvider.get();
            obbelorVehicleListFragment.preferencesManager = (AuthPreferences) appComponent.preferenceManagerProvider.get();
            obbelorVehicleListFragment.adapter = new InhibitListAdapter();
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the same activity the existing wrapper was built for; a
        // fragment reused across activities fails here.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
