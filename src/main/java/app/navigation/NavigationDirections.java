package app.navigation;

/**
 * The directions type the generated Action* classes of the trips screens implement (the
 * navigation library's NavDirections: an action id and its arguments).
 */
public interface NavigationDirections extends androidx.navigation.NavDirections {
}
