package providers;

import app.base.AppComponent;
import app.base.ServiceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Makes AppComponent's providers: each builds its binding with ServiceProvider at the given index,
 * once, and hands the same instance to every later get() (the bindings are app-wide singletons).
 */
public final class SwitchingProviders {
    private SwitchingProviders() {
    }

    public static Provider create(final AppComponent owner, final int index) {
        return DoubleCheck.provider(new ServiceProvider(owner, index));
    }
}
