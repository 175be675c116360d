/*
 * Receives a checked-state change together with the position of the changed item.
 */
package app.listeners;

public interface ItemCheckedListener {
    void onItemChecked(int position, boolean isChecked);
}
