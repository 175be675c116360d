/*
 * Gives the simple-list picker fragment Hilt context wrapping and field injection. Either onAttach
 * overload builds a wrapped component context once and then injects the navigator and preferences
 * fields from the singleton component. The injected flag keeps injection to at most once per
 * instance. getContext and onGetLayoutInflater expose the wrapped context, so callers and inflated
 * views resolve against it.
 */
package app.pickers.simplelist;

import app.base.AppComponent;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.BaseFragment;
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleListPickerFragmentBase<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public android.content.ContextWrapper componentContext;
    public boolean alwaysWrapContext;
    public boolean injected = false;

    private void initializeLocalContext() {
        // The wrapper is built once and reused, and alwaysWrapContext is recorded at the same
        // moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            alwaysWrapContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, this returns null unless alwaysWrapContext was recorded as true. In that
        // case the wrapper built earlier is handed back.
        if (super.getContext() == null && !alwaysWrapContext) {
            return null;
        }
        initializeLocalContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SimpleListInjector injector = (SimpleListInjector) generatedComponent();
            // The cast means this base works only when the concrete fragment is
            // SimpleListPickerFragment.
            BaseBindingFragment fragment = (SimpleListPickerFragment) this;
            AppComponent singletonComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            fragment.callManager = (Navigator) singletonComponent.navigatorProvider.get();
            fragment.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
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
        // The clone makes views inflated by this fragment see the component-wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // If a wrapper already exists, it must belong to the activity now being attached;
        // otherwise the state check throws.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
