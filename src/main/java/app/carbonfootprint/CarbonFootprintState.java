package app.carbonfootprint;

/**
 * A state of the carbon footprint screen: loading (LoadingState), empty (EmptyEvent), failed
 * (FailureEvent, ResultEvent) or loaded (ChartSummary).
 */
public abstract class CarbonFootprintState {
}
