package app.carbonfootprint

/** The carbon footprint screen while data loads. */
object LoadingState : CarbonFootprintState()
