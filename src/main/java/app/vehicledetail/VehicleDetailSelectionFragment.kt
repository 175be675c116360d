/*
 * Shows a selectable list of vehicle details and writes the user's pick back into
 * VehicleDetailSelectionViewModel. onCreated wires the binding, forwards view-model LiveData to
 * the adapter, and sets up the RecyclerView and click handling. It then applies the fragment
 * arguments once and installs back handling. In the BRAND_MODEL flow, a brand click loads that
 * brand's models and back from the model list reloads the brands. Other picks set selection and
 * refresh the items.
 */
package app.vehicledetail

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractVehicleDetailSelectionBinding
import app.ui.fadeOutAndHide
import app.common.observeChange
import app.common.setVisibleIfTrue

@AndroidEntryPoint
class VehicleDetailSelectionFragment
    : BaseHiltFragment<AbstractVehicleDetailSelectionBinding>(), VehicleState {

    private lateinit var vehicleDetailsAdapter: LicenceDetailAdapterDelegate

    // Scoped to this fragment through viewModels(), and also returned as the base class's
    // viewModel.
    private val selectionViewModel: VehicleDetailSelectionViewModel by viewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_vehicle_detail_selection

    override val viewModel get() = selectionViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(null, binding.tbLayout.toolbar)

        binding.lifecycleOwner = this
        binding.vehicleSelectionViewModel = selectionViewModel
        binding.vehicleState = this

        // These observers use the lateinit adapter assigned further down, so none of them may run
        // before that assignment.
        with(selectionViewModel) {
            observeChange(detailType) {
                it?.let { vehicleDetailsAdapter.sourceTag = it }
            }
            observeChange(selectionType) {
                it?.let { vehicleDetailsAdapter.targetTag = it }
            }
            observeChange(items) { it?.let { vehicleDetailsAdapter.setList(it) } }
        }

        with(binding.rvVehicles) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setHasFixedSize(true)
        }
        vehicleDetailsAdapter = LicenceDetailAdapterDelegate { _, _, item, _ ->
            if (selectionViewModel.detailType.value == "BRAND"
                    && selectionViewModel.selectionType.value == "BRAND_MODEL") {
                selectionViewModel.brand.value = item.value
                selectionViewModel.loadDetails("MODEL", item.value)
            } else {
                // Any other pick becomes the selection, and the item list is rebuilt from the
                // preview value.
                selectionViewModel.apply {
                    selection.value = item.value
                    updateItems(preview.value)
                }
            }
        }.apply {
            binding.rvVehicles.adapter = this
        }

        binding.rvVehicles.apply {
            adapter = vehicleDetailsAdapter
            addItemDecoration(DividerItemDecoration(this@VehicleDetailSelectionFragment.context,
                DividerItemDecoration.VERTICAL))
        }
        // Each value is applied only if its key is present. Brand, model, selection type and the
        // API flag are set before loadDetails and the selection restore run.
        arguments?.let { bundle ->
            with(selectionViewModel) {
                if(bundle.containsKey("_a_brand"))
                    brandArg.value = bundle.getString("_a_brand")
                if(bundle.containsKey("_a_model"))
                    model.value = bundle.getString("_a_model")
                if(bundle.containsKey("_a_selection_type"))
                    selectionTypeArg.value = bundle.getString("_a_selection_type", "")
                if(bundle.containsKey("_a_use_api"))
                    useApi.value = bundle.getBoolean("_a_use_api", false)
                if(bundle.containsKey("_a_detail_type"))
                    loadDetails(bundle.getString("_a_detail_type", ""), null)
                if(bundle.containsKey("_a_previous_selection")) {
                    selection.value = bundle.getString("_a_previous_selection", "")
                    updateItems(preview.value)
                }
            }
            // Clearing the bundle keeps these arguments from being applied again if onCreated runs
            // again for this fragment.
            bundle.clear()
        }

        // Going back from the model list returns to the brand list instead of closing
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (selectionViewModel.detailType.value == "MODEL"
                    && selectionViewModel.selectionType.value == "BRAND_MODEL") {
                with(selectionViewModel) {
                    if (selectionType.value == "BRAND_MODEL"
                            && detailType.value == "MODEL") {
                        loadDetails("BRAND", null)
                    }
                }
            } else {
                // Outside the model step, back closes the whole activity rather than popping the
                // fragment.
                activity?.finish()
            }
        }

        // This is checked only once here, so later selectionType changes do not toggle the header.
        if (selectionViewModel.selectionType.value != "BRAND") {
            selectionHeader.fadeOutAndHide(null)
        } else
            selectionHeader.setVisibleIfTrue(null)

    }

    /** The page's sub-header, shown only when a brand is picked. */
    private val selectionHeader: android.view.View?
        get() = binding.root.findViewById(R.id.licence_detail_selection_tv_subHeader)

    /** The view model, as the page's binding reads it. */
    @JvmName("getDetailSelectionViewModel")
    fun getSelectionViewModel(): VehicleDetailSelectionViewModel = selectionViewModel

    companion object {
        const val DEFAULT_SELECTION = 0
    }

}
