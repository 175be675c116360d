package app.common

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import kotlinx.coroutines.flow.Flow

/**
 * How the layout bindings observe a Flow (a StateFlow of a view model) at a local field slot, as they
 * observe LiveData through updateLiveDataRegistration: each new value marks the slot dirty and rebinds.
 * All four names do the same; a null flow stops observing the slot.
 */
object ObservableBinder {

    @JvmStatic
    fun bind(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow)

    @JvmStatic
    fun registerFlow(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        bind(binding, localFieldId, flow)

    @JvmStatic
    fun registerStateFlow(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        bind(binding, localFieldId, flow)

    @JvmStatic
    fun updateRegistration(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        bind(binding, localFieldId, flow)
}
