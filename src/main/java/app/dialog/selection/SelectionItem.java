package app.dialog.selection;

/**
 * Interface defining one Item of a selection
 */
public interface SelectionItem {
    /**
     * Serves both as the row text and as the key deciding which row is checked.
     */
    String getLabel();
}
