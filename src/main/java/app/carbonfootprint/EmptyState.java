/*
 * The carbon footprint screen's empty state, shared as one instance.
 */
package app.carbonfootprint;

public final class EmptyState extends CarbonFootprintState {
   public static final EmptyState instance = new EmptyState();
}
