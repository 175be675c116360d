package app.navigation;

/**
 * The navigation-arguments type the generated *Args classes of the trips screens implement
 * (the navigation library's NavArgs, so navArgs() builds them from the destination's bundle).
 */
public interface NavigationArgs extends androidx.navigation.NavArgs {
}
