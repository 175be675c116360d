package app.hilt;

/**
 * The Hilt module behind AppComponent's CountryConfigLoader and repository bindings (indices 5, 6
 * and 10 to 37). It holds no state; ServiceProvider only checks that it is present.
 */
public final class HiltModule {
}
