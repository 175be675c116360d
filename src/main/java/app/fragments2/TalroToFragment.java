package app.fragments2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.calls.CallManager;
import app.common.CollectionUtils;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;
import app.preferences.PreferencesManager;

import checks.Checks;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Wraps the fragment's context for Hilt and injects dependencies once, on attach.
 */
public abstract class TalroToFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * The wrapper is created only once. contextReady keeps the result of isGetContextFixDisabled
     * from that moment.
     */
    private final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextReady = CollectionUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set. Otherwise it creates the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    // Fills the picker's dependencies from the singleton component
    @Override
    public final void inject() {
        // The injected flag stops the two onAttach overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ProvincePickerFragment_GeneratedInjector injector = (ProvincePickerFragment_GeneratedInjector) generatedComponent();
            // Expects this instance to be a ProvincePickerFragment. Any other subclass throws
            // ClassCastException here.
            ProvincePickerFragment fragment = (ProvincePickerFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.callManager = (CallManager) singletonComponent.callManagerProvider.get();
            fragment.preferencesManager = (PreferencesManager) singletonComponent.preferencesManagerProvider.get();
            fragment.adapter = new ProvinceListAdapter();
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper it = this.componentManager;
        boolean z = true;
        // Passes when no wrapper exists yet or the wrapper belongs to this activity. Attaching to
        // a different activity fails the state check.
        if (!(it == null || FragmentComponentManager.findActivity(it) == activity)) {
            z = false;
        }
        Checks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
