package app.carbonfootprint;

/**
 * A one-off event of the carbon footprint screen (DefaultState asks the fragment for a summary).
 */
public abstract class MyCarbonFootprintEvent {
}
