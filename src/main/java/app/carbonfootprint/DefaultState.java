/*
 * One shared MyCarbonFootprintEvent instance with no data, reached through instance.
 */
package app.carbonfootprint;

public final class DefaultState extends MyCarbonFootprintEvent {
   public static final DefaultState instance = new DefaultState();
}
