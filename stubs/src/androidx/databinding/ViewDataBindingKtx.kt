// Stand-in for androidx.databinding:databinding-ktx (not served by the registry): ViewDataBindingKtx's
// updateStateFlowRegistration, which lets a generated binding observe a Flow (in practice a StateFlow) the way
// ViewDataBinding observes LiveData. Same package as the ViewDataBinding stand-in, so it can reach the binding's
// protected onFieldChange. Collection runs in the binding's lifecycle owner's scope while it is at least STARTED;
// a binding without an owner yet is registered on its next pass once the owner is set.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.WeakHashMap

object ViewDataBindingKtx {

    private class Registration(val flow: Flow<*>, var job: Job?)

    private val registrations = WeakHashMap<ViewDataBinding, HashMap<Int, Registration>>()

    /**
     * Observes [flow] for the binding's local field [localFieldId]; each value calls the binding's
     * onFieldChange and, if that reports a change, requests a rebind. Returns true when the registration changed.
     */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean {
        val byId = registrations.getOrPut(viewDataBinding) { HashMap() }
        val current = byId[localFieldId]
        if (current != null && current.flow === flow) {
            if (current.job == null) current.job = startCollecting(viewDataBinding, localFieldId, flow)
            return false
        }
        current?.job?.cancel()
        byId.remove(localFieldId)
        if (flow == null) return current != null
        byId[localFieldId] = Registration(flow, startCollecting(viewDataBinding, localFieldId, flow))
        return true
    }

    private fun startCollecting(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>): Job? {
        val owner = binding.lifecycleOwner ?: return null
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    // Like the runtime, the changed object handed over is the flow itself.
                    if (binding.onFieldChange(localFieldId, flow, 0)) {
                        binding.requestRebind()
                    }
                }
            }
        }
    }
}
