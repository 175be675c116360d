/*
 * Receives notice when a country is selected or the selection is cleared.
 */
package app.country.select;

public interface SelectionCallback {

    void onCountrySelected();

    void onSelectionCleared();
}
