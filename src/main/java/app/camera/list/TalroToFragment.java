/*
 * Gives a camera list screen its Hilt setup: a wrapped context, a cloned layout inflater and
 * one-time field injection on attach. The wrapper is built lazily on first need and then reused by
 * getContext. Injection casts this fragment to CameraListFragment, so only that subclass can use
 * this base, and fills its navigator, preferences and a new CameraListAdapter.
 */
package app.camera.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListFragment;



import app.base.AppComponent;

import app.ui.navigation.Navigator;

import app.preferences.AuthPreferences;

public abstract class TalroToFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    private void initializeLocalContext() {
        if (this.componentManager == null) {
            // Built only once; later calls keep the first wrapper, so its base context is the one
            // from the first attach.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached and with contextReady false, this reports no context, as a plain fragment
        // would; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeLocalContext();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag stops a second attach from replacing the
        // injected fields.
        if (this.injected) {
            return;
        }
        this.injected = true;
        CameraListFragment cameraListFragment = (CameraListFragment) this;
        AppComponent appComponent = ((app.base.FragmentComponent) ((CameraListInjector) generatedComponent())).singletonComponent;
        cameraListFragment.callManager = (Navigator) appComponent.navigatorProvider.get();
        cameraListFragment.preferencesManager = (AuthPreferences) appComponent.preferenceManagerProvider.get();
        cameraListFragment.listCameraAdapter = new CameraListAdapter();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeLocalContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater's setup while giving the views it inflates the wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Rejects reattaching to an activity other than the one the existing wrapper was built
        // for.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
