package app.base;

/**
 * The app-wide binding at index 0 (AppComponent.sessionHolderProvider), made once through a
 * SingleCheck. Nothing reads members of it.
 */
public final class NavigationClickListener {
}
