/*
 * Base dialog fragment that wires Hilt injection into SelectPaymentDialog. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context so that lookups resolve through the
 * component, and routes view models through Hilt's default factory. On attach,
 * initializeComponentContext creates the wrapper once, and inject fills the dialog's callManager
 * with the navigator from the singleton component. getContext and onGetLayoutInflater both hand
 * out the wrapped context.
 */
package talroto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import app.ui.navigation.Navigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.syleno.enduser.ui.base.BaseDialogFragment;
import com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.SelectPaymentDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.FragmentComponent;

public abstract class TalroToFragment<ViewBinding extends ViewDataBinding> extends BaseDialogFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean componentContextReady;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, when there is no base context and the wrapper is not marked ready, this
        // returns null like a plain fragment. Otherwise it makes sure the wrapper exists and
        // returns it.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The ready flag comes from Hilt's get-context-fix flag for this context. When the
            // flag is set, getContext keeps returning the wrapper even after super.getContext()
            // becomes null.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance, even across repeated onAttach calls. The cast requires every
     * subclass to be a SelectPaymentDialog.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((SelectPaymentDialog) this).callManager =
                    (Navigator) component.singletonComponent.navigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper still wraps
        // the first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment
        // receive the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
