/*
 * Activity base for NorleTroListActivity that injects that activity through this object's own
 * component once a context is available. It keeps its own injected flag and overrides inject(), so
 * this version runs whichever listener triggers it.
 */
package com.syleno.enduser.ui.screens.norletro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.base.BaseActivityWithBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NorleTroListActivity<V extends ViewDataBinding> extends BaseActivityWithBinding<V> {
  private boolean injected = false;

  Hilt_NorleTroListActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls, from this or any other listener, return without injecting again.
    if (!injected) {
      injected = true;
      ((InfoDialogs) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectNorleTroListActivity((NorleTroListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
