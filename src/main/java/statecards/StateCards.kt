package statecards

/** The state-row types under the package the trips day view imports them from. */
typealias GenericStateCard = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
typealias GenericCardStateClickAction = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
typealias GenericStateCardErrorViews = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
