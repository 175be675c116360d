package com.syleno.enduser.ui.base;

import androidx.lifecycle.ViewModelProvider;

import di.ActivityComponentImpl;
import di.RetainedComponentImpl;
import di.SingletonComponentImpl;

import app.ui.navigation.Navigator;

import app.preferences.AuthPreferences;

import viewmodel.FactoryInputs;
import viewmodel.ViewModelBuilder;

import java.util.Set;

/**
 * Hilt base activity. Injection happens once per instance. Subclasses must also extend
 * BaseActivity.
 */
public abstract class BaseHiltActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so the listener is in place before the activity gets a
        // context.
        addOnContextAvailableListener(new androidx.appcompat.app.o_2(this, 1));
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl component = (ActivityComponentImpl) bd.y9_2.m(ti.a_2.class, this);
        Set keys = component.getViewModelKeys();
        RetainedComponentImpl retainedComponent = component.retainedComponent;
        SingletonComponentImpl singletonComponent = component.singletonComponent;
        ViewModelBuilder builder = new ViewModelBuilder(singletonComponent, retainedComponent);
        // The factory wraps the default one. Keys come from the activity component.
        FactoryInputs inputs = new FactoryInputs(keys, 24, builder);
        Set viewModelKeys = (Set) inputs.keys;
        si.a_2 componentBuilder = (si.a_2) inputs.builder;
        return new ti.g_2(viewModelKeys, defaultFactory, componentBuilder);
    }

    public void inject() {
        // The injected flag makes repeated calls do nothing.
        if (!this.injected) {
            this.injected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            // This cast throws ClassCastException unless the subclass is a BaseActivity.
            BaseActivity activity = (BaseActivity) this;
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
            activity.callManager = (Navigator) singletonComponent.callManagerProvider.get();
            activity.preferencesManager = (AuthPreferences) singletonComponent.preferencesManagerProvider.get();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on a private lock object. The component manager is created once
        // even under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
