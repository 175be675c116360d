package app.ui.screenactions

import app.binding.holder.TypedItemCallback
import errors.ErrorStatus

/** The diff callback of the list adapters (rows of any type). */
typealias AdapterDiffBase = TypedItemCallback<Any>

/** A state row (loading, empty or failed) and its buttons and panels, under the adapters' names. */
typealias ClickItem = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
typealias ClickAction = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
typealias EmptyStateHolder = com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews

/** A state row made from what it shows. */
fun ClickItem(loadingView: Boolean, emptyContent: Boolean, errorState: Boolean, errorStatus: ErrorStatus?): ClickItem =
    StateCard(loadingView, emptyContent, errorState, errorStatus)

private data class StateCard(
    override val loadingView: Boolean,
    override val emptyContent: Boolean,
    override val errorState: Boolean,
    override val errorStatus: ErrorStatus?,
) : ClickItem
