/*
 * Base class that lets a BottomMenuDetailsFragment receive Hilt injection: on attach it wraps the
 * host context in a component context and injects members once, and it then hands that wrapper out
 * from getContext and to cloned layout inflaters.
 */
package com.syleno.enduser.ui.screens.home.bottom_menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syleno.enduser.ui.base.PaymentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BottomMenuDetailsFragment extends PaymentFragment {

    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    /**
     * Guards inject so that the two onAttach overloads, which may both run, inject only once.
     */
    private boolean injected = false;

    private void initializeFragmentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so null is
        // returned; if the flag was set, a detached fragment keeps returning the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeFragmentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((BottomMenuDetailsFragment_GeneratedInjector) generatedComponent())
                    .injectBottomMenuDetailsFragment((BottomMenuDetailsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeFragmentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inst = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper lets views inflated here see the
        // fragment's component context.
        return inst.cloneInContext(FragmentComponentManager.createContextWrapper(inst, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach must reach the same activity as the stored wrapper; otherwise checkState
        // fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeFragmentContext();
        inject();
    }
}
