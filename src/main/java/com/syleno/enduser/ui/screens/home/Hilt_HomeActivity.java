/*
 * Base for the home activity that injects its dependencies once. The constructor registers a
 * listener that calls inject as soon as a context becomes available. inject then has the generated
 * component fill the HomeActivity's fields.
 */
package com.syleno.enduser.ui.screens.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.base.BaseActivity2;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_HomeActivity<V extends ViewDataBinding> extends BaseActivity2 {
    /**
     * Set before injecting, so any later call to inject returns without touching the fields again.
     */
    private boolean injected = false;

    public Hilt_HomeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HomeActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
        }
    }
}
