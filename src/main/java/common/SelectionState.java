package common;

/**
 * The vehicle list's chosen sort (the spinner position), shared by the list screens so a
 * reload sorts the same way.
 */
public final class SelectionState {
    public static int selectedIndex;

    private SelectionState() {
    }
}
