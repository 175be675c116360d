package app.carbonfootprint

/** The carbon footprint screen while data loads. */
object LoadingState : CarbonFootprintState()

/** The filter actions the screen dispatches to its view model, under their request names. */
typealias CarbonFootprintAction = FilterState
typealias CarbonFootprintSummaryRequest = SelectMonthState
typealias CarbonFootprintDetailsRequest = SelectWeekState
typealias CarbonFootprintExportRequest = SelectYearState

/** The screen states under the names the state handler uses. */
typealias EmptyState = EmptyEvent
typealias ErrorState = ResultEvent
typealias CarbonFootprintByDateState2 = ChartSummary
