/*
 * Fragment base that wires Hilt dependency injection into a BaseFragment. generatedComponent
 * lazily builds one FragmentComponentManager. initializeComponentContext wraps the host context
 * once, and getContext and onGetLayoutInflater hand out that wrapper. Both onAttach overloads
 * build the wrapper and then call inject, which fills the fragment's fields from singleton
 * providers. The injected flag makes the repeated calls harmless.
 */
package app.parcel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.navigation.Navigator;

import app.preferences.AuthPreferences;

import app.base.AppComponent;
import app.base.FragmentComponent;

public abstract class InjectableFragment<ViewModelType extends BaseViewModel> extends BaseFragment<ViewModelType> implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean isHiltWrapped;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper hiltContextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, null is returned unless the wrapping flag was set. When
        // the flag is set, the wrapper made earlier keeps being returned.
        if (super.getContext() == null && !isHiltWrapped) {
            return null;
        }
        initializeComponentContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is created only on the first call. Later calls, including the one from
        // getContext, change nothing.
        if (hiltContextWrapper == null) {
            Context superCtx = super.getContext();
            hiltContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superCtx, this);
            // The flag is taken from the same super context just wrapped, and it decides whether
            // getContext may return the wrapper once the fragment has no host context.
            isHiltWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag lets only the first attach inject, even though both onAttach overloads call
        // this.
        if (!injected) {
            injected = true;
            Object fragComponent = generatedComponent();
            // Injection casts this to ResetPasswordFragment and takes both field values from the
            // singleton component reached through the fragment component.
            ResetPasswordFragment fragmentThis = (ResetPasswordFragment) this;
            AppComponent appComponent = ((FragmentComponent) fragComponent).singletonComponent;
            fragmentThis.viewModelFactory = (Navigator) appComponent.navigatorProvider.get();
            fragmentThis.preferencesManager = (AuthPreferences) appComponent.preferenceManagerProvider.get();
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
        LayoutInflater occluded = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated by this fragment
        // see the component context instead of the plain activity context.
        return occluded.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(occluded, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapperCheck = hiltContextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. Re-attaching to
        // a different activity fails this check with an IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapperCheck == null
                        || FragmentComponentManager.findActivity(hiltContextWrapperCheck) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
