package app.bookservice.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AppComponent;
import app.base.FragmentComponent;
import app.calls.CallManager;
import app.common.CollectionUtils;
import app.preferences.PreferencesManager;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment;

import receiver.connectivity.LocationProvidersReceiver;

/**
 * Base class for BookAServiceFragment. inject casts this to that class, so no other subclass may
 * extend it.
 */
public abstract class BookAServiceFragmentBase<V extends ViewDataBinding> extends BaseBindingFragment<V> {
    public boolean contextReady;
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.m_2 componentManager;

    // Hands out the Hilt context wrapper instead of the plain fragment context
    @Override
    public final Context getContext() {
        // Before attach, with no host context, this returns null rather than building the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    private void initializeComponentContext() {
        // The wrapper is built once. contextReady records whether the host context passed the
        // check at that moment.
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.m_2(super.getContext(), this);
            this.contextReady = CollectionUtils.isValid(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag makes injection run once, even though both onAttach overloads call this.
        if (!this.injected) {
            this.injected = true;
            BookAServiceFragment fragment = (BookAServiceFragment) this;
            BookAServiceFragmentInjector injector = (BookAServiceFragmentInjector) generatedComponent();
            AppComponent appComponent = ((FragmentComponent) injector).singletonComponent;
            fragment.callManager = (CallManager) appComponent.trackerProvider.get();
            fragment.preferencesManager = (PreferencesManager) appComponent.preferenceManagerProvider.get();
            fragment.gpsStatusReceiver = new LocationProvidersReceiver();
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
        // The inflater is cloned around the wrapper so inflated views see it as their context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.m_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.m_2 contextWrapper = this.componentManager;
        // After the first wrapper exists, attaching to a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
