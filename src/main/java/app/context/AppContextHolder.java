package app.context;

import android.content.Context;

import app.provider.ContextAccessor;
import app.provider.ContextProvider;

/**
 * Holds one Context and serves it through both provider interfaces.
 */
public final class AppContextHolder implements ContextProvider, ContextAccessor {
  public final Context context;

  public AppContextHolder(Context context) {
    this.context = context;
  }
}
