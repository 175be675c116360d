package app.carbonfootprint;

/**
 * A state of the carbon footprint screen: loading (LoadingState), empty (EmptyState), failed
 * (FailureEvent, ErrorState) or loaded (ChartSummary).
 */
public abstract class CarbonFootprintState {
}
