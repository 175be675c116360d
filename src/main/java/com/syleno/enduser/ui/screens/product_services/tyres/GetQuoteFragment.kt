/*
 * Hosts the tyre quote form, bound to GetQuoteViewModel, and fetches vehicle fields from a
 * separate selection screen. launchVehicleSelection puts the current brand, model and previous
 * choice into the intent extras. The launcher registered below writes the returned brand and model
 * into the form and puts the picked value in its slot according to the selection kind. Changes to
 * the view model's result go to HandleSuccessFunction, and any fragment result under
 * contactDialogTag finishes the host activity. onResume expects the host to be
 * UnavailableServiceActivity with a ToolbarBinding2 binding, and it builds a new sheet controller
 * on every resume.
 */
package com.syleno.enduser.ui.screens.product_services.tyres

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceActivity
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity
import com.syleno.mantelematics.R
import app.databinding.GetQuoteBinding
import app.databinding.ToolbarBinding2
import extensions.observeNonNull
import app.dispatch.HandleSuccessFunction
import app.dispatch.QuoteCallback
import app.sheet.MapTypeSheetController
import app.dispatch.copy

class GetQuoteFragment : BaseBindingFragment<GetQuoteBinding>(),
    QuoteCallback {

    lateinit var sheet: MapTypeSheetController

    private val viewModelLazy by viewModels<GetQuoteViewModel>()

    override val layoutRes: Int = R.layout.fragment_get_quote

    override val viewModel: GetQuoteViewModel get() = viewModelLazy

    /** The same as [launchVehicleSelection], as the quote form's binding calls it. */
    fun selectValue(selectionType: String?, currentSelection: String?) = launchVehicleSelection(selectionType, currentSelection)

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment is started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Applies the brand or model returned by the vehicle selection screen
            val extras = result.data?.extras
            // A cancelled result, or one without extras, leaves the form unchanged.
            if (result.resultCode == Activity.RESULT_OK && extras != null) {
                val form = viewModelLazy.getQuoteFormData.value
                if (form != null) {
                    // A missing key keeps the current value: a result with only _e_model set
                    // leaves brand as it was. The next call maps the selection type to index 0 to
                    // 3, and an absent or unknown type gives -1, which setSelectedValue ignores.
                    viewModelLazy.getQuoteFormData.value = form.copy(
                        brand = extras.getString("_e_brand", form.brand),
                        model = extras.getString("_e_model", form.model)
                    )
                    // The selection screen returns the picked value with the kind of selection.
                    viewModelLazy.setSelectedValue(listOf("VEHICLE_LIST", "BRAND", "MODEL", "YEAR_MODEL").indexOf(extras.getString("_e_selection_type")), extras.getString("extra_selected_value"))
                }
            }
        }

    val contactDialogTag = "CONTACT_DIALOG"

    /** The same tag, as the submission result handler reads it. */
    val dialogTag: String
        get() = contactDialogTag

    override fun onCreated(savedInstanceState: Bundle?) {
        val model = getQuoteViewModel()
        // Copies the stored login into the view model each time the view is created.
        model.loginModel.value = preferencesManager.loginModel
        // A stored request thanks the user; the dialog's result closes the screen.
        observeNonNull(model.result) { HandleSuccessFunction(this).invoke(it) }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = getQuoteViewModel()
        }

        // Lets the layout call the QuoteCallback methods on this fragment.
        binding.callback = this

        // Any result under this key finishes the activity, whatever its bundle holds.
        setFragmentResultListener(contactDialogTag) { _, _ ->
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // This cast is unchecked: any other host, or a binding that is not ToolbarBinding2, throws
        // ClassCastException here.
        val unavailableServiceActivity = activity as UnavailableServiceActivity
        unavailableServiceActivity.initToolbar(
            R.string.lbl_get_my_quote,
            (unavailableServiceActivity.binding as ToolbarBinding2).toolbar
        )

        val sheetContainer = binding.includedLayout.root
        // Until the first onResume, sheet is uninitialised and reading it throws. After that, each
        // resume replaces it with a new controller.
        sheet = MapTypeSheetController(sheetContainer)
    }

    fun launchVehicleSelection(selectionType: String?, currentSelection: String?) {
        val context = context
        // Reads from quoteForm, which is the same LiveData the result launcher writes through
        // getQuoteFormData.
        val brand = getQuoteViewModel().quoteForm.value?.brand
        val model = getQuoteViewModel().quoteForm.value?.model

        val intent = Intent(context, VehicleDetailSelectionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("_e_selection_type", selectionType)
        bundle.putBoolean("_e_use_api", true)

        // Null or blank values put no key at all. For example, a brand of "  " adds no _e_brand
        // extra.
        brand?.takeIf { it.isNotBlank() }?.let { bundle.putString("_e_brand", it) }
        model?.takeIf { it.isNotBlank() }?.let { bundle.putString("_e_model", it) }
        currentSelection?.takeIf { it.isNotBlank() }?.let { bundle.putString("_e_previous_selection", it) }

        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }

    fun getQuoteViewModel() = viewModelLazy

}
