/*
 * Hilt activity base that creates one ActivityComponentManager on first use, exposes its
 * component, and injects a navigator and preferences into the BaseActivity subclass. The
 * constructor registers a context-available listener that runs inject, and the injected flag
 * limits it to a single run. getDefaultViewModelProviderFactory wraps the default factory in a
 * HiltViewModelFactory, which gets the view-model keys and a builder made from the singleton and
 * activity-retained components.
 */
package com.syleno.enduser.ui.base;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityRetainedComponent;
import app.base.AppComponent;
import app.bridge.ViewModelComponentBuilder;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.ui.navigation.Navigator;

import app.preferences.AuthPreferences;

import viewmodel.FactoryInputs;

import java.util.Map;

public abstract class BaseHiltActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on first use under componentManagerLock. It is volatile so that the unlocked check
     * sees a complete object.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseHiltActivity() {
        // The listener fires when ComponentActivity dispatches context availability during
        // onCreate, so subclass code after super.onCreate sees the injected fields.
        addOnContextAvailableListener(context -> inject());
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
        // The entry point is cast to app.base.ActivityComponent so that its view-model keys and
        // its singleton and retained components can be read directly.
        app.base.ActivityComponent component = (app.base.ActivityComponent) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        Map keys = component.getViewModelKeys();
        ActivityRetainedComponent retainedComponent = component.activityRetainedComponent;
        AppComponent singletonComponent = component.singletonComponent;
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, retainedComponent);
        FactoryInputs inputs = new FactoryInputs(keys, 24, builder);
        Map viewModelKeys = (Map) inputs.keys;
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder componentBuilder = (dagger.hilt.android.internal.builders.ViewModelComponentBuilder) inputs.builder;
        // HiltViewModelFactory creates classes found in the key map through the component builder,
        // and leaves all other classes to the default factory.
        return new HiltViewModelFactory(viewModelKeys, defaultFactory, componentBuilder);
    }

    public void inject() {
        // Stops a repeated context callback from setting the fields a second time.
        if (!this.injected) {
            this.injected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            // Throws ClassCastException unless the concrete activity extends BaseActivity, which
            // owns the fields set below.
            BaseActivity activity = (BaseActivity) this;
            AppComponent singletonComponent = ((app.base.ActivityComponent) component).singletonComponent;
            // Both objects come from providers on the application-level component.
            activity.callManager = (Navigator) singletonComponent.navigatorProvider.get();
            activity.preferencesManager = (AuthPreferences) singletonComponent.preferenceManagerProvider.get();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
