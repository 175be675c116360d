/*
 * Base for a data-binding fragment that hands out a Hilt component context wrapper in place of its
 * raw context. It also injects a navigator and auth preferences into itself when attached.
 * initializeLocalContext creates the wrapper at most once, and getContext and the layout inflater
 * expose it. Both onAttach overloads run initialization and then injection.
 */
package app.lanlenia.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;



import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.AppComponent;


public abstract class HiltFragmentBase<V extends ViewDataBinding>
        extends BaseBindingFragment<V> {

    public ContextWrapper componentManager;
    /**
     * Set from the Hilt flag; when true, getContext returns the wrapper even while the raw context
     * is null.
     */
    public boolean componentContextReady;
    public boolean injected = false;

    /** Initialize the 'componentManager'. */
    private void initializeLocalContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        } else {
            initializeLocalContext();
            return this.componentManager;
        }
    }

    /** Injects the dependencies of the pay status fragment once. */
    @Override
    public final void inject() {
        // The flag makes injection run once per instance. On AndroidX, onAttach(Context) calls
        // onAttach(Activity) through super, so both overloads reach this method during one attach.
        if (!injected) {
            injected = true;
            LanleNiaNavInjector bindings = (LanleNiaNavInjector) generatedComponent();
            // This cast requires the instance to be a LicensesRenewalPayStatusFragment; both
            // fields are filled from the singleton component's providers.
            BaseBindingFragment fragment = (LicensesRenewalPayStatusFragment) this;
            AppComponent appComponent = ((app.base.FragmentComponent) bindings).singletonComponent;
            fragment.callManager = (app.ui.navigation.Navigator) appComponent.navigatorProvider.get();
            fragment.preferencesManager = (app.preferences.AuthPreferences) appComponent.preferenceManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cm = this.componentManager;

        // A wrapper built for one activity must not meet a different activity, so reattaching
        // elsewhere fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                cm == null || FragmentComponentManager.findActivity(cm) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeLocalContext();
        inject();
    }

    /** Clones the parent's layout inflater with this fragment's context wrapper as its context. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the Hilt wrapper as their context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }
}
