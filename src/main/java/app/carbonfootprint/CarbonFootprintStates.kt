package app.carbonfootprint

/** The carbon footprint screen while data loads. */
object LoadingState : CarbonFootprintState()

/** The screen states under the names the state handler uses. */
typealias ErrorState = ResultEvent
