/*
 * Base for the home fragment that wraps its context for dependency lookup and injects fields once.
 * Each onAttach overload builds the wrapper lazily through initializeFragmentContext and then
 * calls inject. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views resolve against the fragment's component.
 */
package com.syleno.enduser.ui.screens.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.syleno.enduser.ui.base.PaymentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_HomeFragment extends PaymentFragment {
    /**
     * Built on first attach and then reused; initializeFragmentContext does nothing while it is
     * non-null.
     */
    private ContextWrapper componentContext;
    /**
     * Read only when the wrapper is first built, so it does not change for the fragment's life.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeFragmentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of the wrapper kept
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeFragmentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload, which also calls inject, does
            // not inject again.
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach to a different activity fails here, because the kept wrapper would still
        // point at the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeFragmentContext();
        inject();
    }
}
