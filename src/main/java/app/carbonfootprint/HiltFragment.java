/*
 * Base fragment that wires Hilt injection into the carbon footprint screen. It wraps the
 * fragment's context in a FragmentContextWrapper, injects dependencies on attach, and gives
 * inflated views a context wrapper bound to the fragment. Both onAttach overloads create the
 * wrapper before injecting, and the injected flag makes injection run once whichever overload
 * runs. inject casts this to MyCarbonFootprintFragment, so any other subclass fails there with a
 * ClassCastException.
 */
package app.carbonfootprint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.navigation.Navigator;
import app.base.FragmentComponent;
import app.base.AppComponent;
import app.preferences.AuthPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.syleno.enduser.ui.base.BaseBindingFragment;
import com.syleno.enduser.ui.base.PaymentFragment;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class HiltFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> {
   /**
    * Null until the first attach or the first non-null getContext; after that, getContext returns
    * this same wrapper each time.
    */
   public FragmentContextWrapper componentManager;
   public boolean contextAvailable;
   public boolean injected;

   public HiltFragment() {
      this.injected = false;
   }

   /**
    * The manager is created only once; contextAvailable keeps the FragmentGetContextFix result from that moment.
    */
   private void initializeComponentContext() {
      if (this.componentManager == null) {
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before attach, or after detach, the base context is null, and this returns null unless the
      // fix flag recorded at creation is set.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initializeComponentContext();
         return (Context)this.componentManager;
      }
   }

   @Override
   public final void inject() {
      // The guard makes the two onAttach paths, or a re-attach, fill the fields only once.
      if (!this.injected) {
         this.injected = true;
         CarbonFootprintInjector injector = (CarbonFootprintInjector)this.generatedComponent();
         PaymentFragment fragment = (MyCarbonFootprintFragment)this;
         // Both dependencies come from providers on the application-wide component.
         AppComponent singletonComponent = ((FragmentComponent)injector).singletonComponent;
         fragment.callManager = (Navigator)singletonComponent.navigatorProvider.get();
         fragment.preferencesManager = (AuthPreferences)singletonComponent.preferenceManagerProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each inflater is cloned around a new context wrapper bound to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper manager = this.componentManager;
      boolean sameContext = true;
      // A first attach has no wrapper yet and passes. A re-attach to a different activity makes
      // checkState throw IllegalStateException with the message below.
      if (manager != null && FragmentComponentManager.findActivity(manager) != activity) {
         sameContext = false;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
