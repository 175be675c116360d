package app.obbelor

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.databinding.StartPreventBindingBase
import app.ui.result.CallbackDispatcher
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaActivity
import com.syleno.mantelematics.R
import startprevent.VehicleListItem

/**
 * Start prevention: the account's vehicles with their ignition and start-inhibit status, in two
 * sections (ignition off, ignition on), refreshed every 30 seconds. A vehicle's switch asks to
 * arm or disarm the start inhibit; a vehicle waiting for its SMS code opens the code screen.
 */
class ObbelorVehicleListFragment : TalroToFragment<StartPreventBindingBase>() {

    /** The list adapter; set by inject() when the fragment attaches. */
    lateinit var adapter: InhibitListAdapter

    private val viewModelLazy = viewModels<StartPreventViewModel>()

    override val viewModel: StartPreventViewModel
        get() = viewModelLazy.value

    override val layoutRes: Int = R.layout.fragment_obbelor_vehicle_list

    /** The SMS code screen; a successful result reloads the statuses (CallbackDispatcher kind 7). */
    private val valreViaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(7, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initToolbar(R.string.start_prevent, binding.includedToolbar.toolbar)

        binding.recyclerList.adapter = adapter
        adapter.onToggleClick = InhibitConfirmAction(this, 0)
        adapter.onSmsConfirmClick = InhibitConfirmAction(this, 1)

        val showItems = PreventDataSetter(this)
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            showItems(items.map { item ->
                when (item) {
                    is VehicleListItem.HeaderItem -> HeaderItem(item.title)
                    is VehicleListItem.VehicleItem -> VehicleStatusItem(item.vehicle)
                }
            })
        }
        binding.inputField.doAfterTextChanged { viewModel.searchSubject.onNext(it?.toString().orEmpty()) }
    }

    /** Switches the start inhibit of [vehicleId]; [showProgress] shows the progress dialog meanwhile. */
    fun setInhibit(vehicleId: Int, showProgress: Boolean) {
        viewModel.changeInhibit(vehicleId, showProgress)
    }

    /** Opens the SMS code screen for a vehicle; [waitingForSms] means a code was already sent. */
    fun launchValreVia(vehicleId: Int, waitingForSms: Boolean) {
        valreViaLauncher.launch(
            Intent(requireContext(), ValreViaActivity::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("IsWaitingForSms", waitingForSms)
        )
    }

    companion object {
        @JvmField
        val FLAG_NONE = 0
    }
}
