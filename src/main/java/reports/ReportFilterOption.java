/*
 * Immutable holder of a filter option's key, display label and values, each kept as a String.
 */
package reports;

public final class ReportFilterOption {
    public final String key;
    public final String label;
    public final String values;

    public ReportFilterOption(String key, String label, String values) {
        this.key = key;
        this.label = label;
        this.values = values;
    }
}
