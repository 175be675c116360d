/*
 * Extends the activity marker interface without adding any methods.
 */
package app.hilt;

public interface ViewModelEntryPoint extends ActivityEntryPoint {
}
