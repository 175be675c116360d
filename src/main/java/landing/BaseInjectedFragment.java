/*
 * Provides a Hilt-style fragment base that wraps the fragment's context in a
 * FragmentContextWrapper. On attach it injects a navigator, preferences, database and notification
 * manager from the singleton component. Both onAttach overloads create the wrapper first and then
 * call inject. The injected flag makes injection run once per instance. inject casts this to
 * ToolbarBindingBase and fills that class's fields, so a concrete subclass of any other type fails
 * with a ClassCastException.
 */
package landing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponent;
import app.messaging.AppConfig;
import app.preferences.AuthPreferences;
import app.ui.navigation.Navigator;

import checks.Intrinsics;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.syleno.enduser.ui.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseInjectedFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    /**
     * Created lazily on first need and reused afterwards; getContext returns it in place of the
     * plain context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix; when true, getContext returns the wrapper even if the
     * fragment currently has no context.
     */
    public boolean contextReady;
    public boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call creates the wrapper, so it keeps the context that was present at
        // that moment.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // A second attach calls this again; the flag makes that call return without injecting
        // anything.
        if (this.injected) {
            return;
        }
        this.injected = true;
        BaseInjectedFragment_GeneratedInjector generatedInjector = (BaseInjectedFragment_GeneratedInjector) generatedComponent();
        // The cast requires every concrete subclass to be a ToolbarBindingBase.
        ToolbarBindingBase toolbarFragment = (ToolbarBindingBase) this;
        AppComponent appComponent = ((FragmentComponent) generatedInjector).singletonComponent;
        toolbarFragment.callManager = (Navigator) appComponent.navigatorProvider.get();
        toolbarFragment.preferencesManager = (AuthPreferences) appComponent.preferenceManagerProvider.get();
        toolbarFragment.database = (SylenoDatabase) appComponent.sylenoDatabaseProvider.get();
        toolbarFragment.appNotificationManager = (AppConfig) appComponent.appNotificationManagerProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call creates a new wrapper around the cloned inflater, so inflated views see the
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextManager = this.componentManager;
        // Runs before the wrapper is created, so a first attach passes. A later attach must belong
        // to the same activity as the existing wrapper, or checkState fails with this message.
        Intrinsics.checkState(componentContextManager == null || FragmentComponentManager.findActivity(componentContextManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
