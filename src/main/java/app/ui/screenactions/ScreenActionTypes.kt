package app.ui.screenactions

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import errors.ErrorStatus

/** The diff callback of the list adapters (rows of any type). */
typealias AdapterDiffBase = TypedItemCallback<Any>

/** A state row made from what it shows. */
fun GenericStateCard(loadingView: Boolean, emptyContent: Boolean, errorState: Boolean, errorStatus: ErrorStatus?): GenericStateCard =
    StateCard(loadingView, emptyContent, errorState, errorStatus)

private data class StateCard(
    override val loadingView: Boolean,
    override val emptyContent: Boolean,
    override val errorState: Boolean,
    override val errorStatus: ErrorStatus?,
) : GenericStateCard
