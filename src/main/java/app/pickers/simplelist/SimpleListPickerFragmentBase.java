package app.pickers.simplelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.common.CollectionUtils;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import runtime.Intrinsics;

/**
 * Wraps the fragment context in a FragmentContextWrapper and injects Navigator and AuthPreferences
 * once, when attached.
 */
public abstract class SimpleListPickerFragmentBase<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean alwaysWrapContext;
    public boolean injected = false;

    private void initializeComponentContext() {
        // Created once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            alwaysWrapContext = CollectionUtils.shouldAlwaysWrapContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless alwaysWrapContext is set, callers get
        // null, as from a plain fragment.
        if (super.getContext() == null && !alwaysWrapContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        // Guarded so that both onAttach overloads, which can both run, inject only once.
        if (!injected) {
            injected = true;
            SimpleListPickerFragmentInjector injector = (SimpleListPickerFragmentInjector) generatedComponent();
            // Assumes this is a SimpleListPickerFragment; any other subclass fails this cast.
            BaseFragment fragment = (SimpleListPickerFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.callManager = (Navigator) singletonComponent.callManagerProvider.get();
            fragment.preferencesManager = (AuthPreferences) singletonComponent.preferencesManagerProvider.get();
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
        // The inflater also gets a wrapped context, so the views it creates see the fragment's
        // component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Rejects reattaching to another activity, because the wrapper kept from the first attach
        // would still refer to the old one.
        Intrinsics.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
