/*
 * Base fragment that hands out a component-aware ContextWrapper instead of the raw context, and
 * fills in dependencies when attached. Both onAttach overloads call super first, then build the
 * wrapper, then inject, because the wrapper needs the attached context. Injection casts this
 * fragment to ProvincePickerFragment, so any other subclass fails with ClassCastException when
 * attached.
 */
package app.fragments2;


import app.base.AppComponent;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;



import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TalroToFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Created lazily from the attached context and never reset in this class.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * The wrapper is created only once. contextReady keeps the result of isFragmentGetContextFixDisabled
     * from that moment.
     */
    private final void initializeLocalContext() {
        if (this.componentManager == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the raw context is null and contextReady is still false, so
        // null is returned. Once the wrapper exists and contextReady is true, the wrapper keeps
        // being returned even when the raw context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeLocalContext();
        return this.componentManager;
    }

    // Fills the picker's dependencies from the singleton component
    @Override
    public final void inject() {
        // The flag limits injection to once per instance, even though both onAttach overloads call
        // it.
        if (!this.injected) {
            this.injected = true;
            Fragments2Injector injector = (Fragments2Injector) generatedComponent();
            ProvincePickerFragment fragment = (ProvincePickerFragment) this;
            AppComponent singletonComponent = ((app.base.FragmentComponent) injector).singletonComponent;
            fragment.callManager = (app.ui.navigation.Navigator) singletonComponent.navigatorProvider.get();
            fragment.preferencesManager = (app.preferences.AuthPreferences) singletonComponent.preferenceManagerProvider.get();
            // A fresh list adapter is built here rather than fetched from the component.
            fragment.provinceListAdapter = new ProvinceListAdapter();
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
        // Views inflated for this fragment get a cloned inflater whose context is a component
        // wrapper rather than the plain inflater context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper it = this.componentManager;
        boolean z = true;
        // The check passes when no wrapper exists yet, or when the wrapper's activity is the one
        // now attaching; a different activity fails checkState.
        if (!(it == null || FragmentComponentManager.findActivity(it) == activity)) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeLocalContext();
        inject();
    }
}
