/*
 * Lists the report card styles; CARD is the only one.
 */
package reports;

public enum ReportCardStyle {
    CARD
}
