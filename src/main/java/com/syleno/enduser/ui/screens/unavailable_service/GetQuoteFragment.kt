/*
 * Drives the get-quote screen by binding GetQuoteViewModel to the layout, forwarding option picks
 * and contact requests, and showing a non-cancellable thank-you dialog when the success flag turns
 * true. A selection screen opened through resultLauncher returns a value and a selection type, and
 * these become a numeric input kind passed to submitInput. Pressing the dialog's first button
 * finishes the hosting activity. Observers and the dialog listener are set once in onCreated,
 * while the toolbar and bottom-sheet handler are rebuilt on every onResume.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R

import databinding.GetQuoteBinding

import quote.GetQuoteView

import extensions.observeLiveData

import bottomsheet.BottomSheetViewHandler

import dialogs.ContactDialog

class GetQuoteFragment : BaseFragment2<GetQuoteBinding>(), GetQuoteView {

    private val viewModel: GetQuoteViewModel by viewModels()

    private lateinit var sheetViewHandler: BottomSheetViewHandler

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Results that are not OK, or that lack either extra, are
     * dropped.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        val selectionValue = data.getStringExtra("extra_selected_value")
        val selectionType = data.getStringExtra("_e_selection_type")
        if (selectionValue == null || selectionType == null) return@registerForActivityResult

        // Mapping: BRAND→1, MODEL→2, YEAR_MODEL→3, VEHICLE_LIST→0; any other type is ignored.
        when (selectionType) {
            "BRAND" -> viewModel.submitInput(selectionValue, 1)
            "MODEL" -> viewModel.submitInput(selectionValue, 2)
            "YEAR_MODEL" -> viewModel.submitInput(selectionValue, 3)
            "VEHICLE_LIST" -> viewModel.submitInput(selectionValue, 0)
        }

    }

    override val layoutRes: Int = R.layout.fragment_get_quote

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        initObserver()
        initDialogsListeners()
    }

    override fun onResume() {
        super.onResume()
        initView()
        initBottomView()
    }

    override fun onRetry() {
        viewModel.submitQuote()
    }

    /**
     * Assigned only in onResume, so calling hideBottomSheet before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private fun initBottomView() {
        sheetViewHandler = BottomSheetViewHandler(binding.getquoteBsTyreSizeDetails.root)
    }

    override fun hideBottomSheet() {
        sheetViewHandler.hide()
    }

    override fun onOptionSelected(selectedIndex: Int) {
        viewModel.setSelectedIndex(selectedIndex)
    }

    override fun openContact(selectionType: String, selectedVehicle: String?) {
        // Brand and model come from the quote's current value and are null if it has none yet.
        resultLauncher.launch(
            callManager.createIntent(
                context,
                selectionType, true,
                viewModel.getQuote().value?.brand,
                viewModel.getQuote().value?.model,
                selectedVehicle,
            )
        )
    }

    private fun initDialogsListeners() {
        // Only "FIRST_BTN" finishes the activity; any other button result is ignored.
        setFragmentResultListener(requestKey = contactDialogTag) { _, bundle ->
            when (ContactDialog.getSelectedButton(bundle)) {
                "FIRST_BTN" -> requireActivity().finish()
            }
        }
    }

    private fun initObserver() {
        viewModel.apply {
            setLoginData(
                preferencesManager.loginData
            )

            observeLiveData(this@GetQuoteFragment, getSuccess(), this@GetQuoteFragment::handleSuccess)
        }

        // A lifecycleOwner is needed for LiveData expressions in the binding to update the views.
        binding.apply {
            lifecycleOwner = this@GetQuoteFragment
            viewModel = this@GetQuoteFragment.viewModel
            clickHandler = this@GetQuoteFragment

        }
    }

    private fun initView() {
        // The hosting activity must be UnavailableServiceActivity, or this cast throws
        // ClassCastException.
        val serviceActivity = activity as UnavailableServiceActivity
        serviceActivity.initToolbar(R.string.lbl_get_my_quote, serviceActivity.toolbarOption())
    }

    private fun handleSuccess(visible: Boolean?) {
        // Null or false does nothing; each true emission shows the same lazily built dialog.
        if (visible == true) {
            contactDialog.show(parentFragmentManager, contactDialogTag)
        }
    }

    private val contactDialogTag = "CONTACT_DIALOG"

    /**
     * Built on first use, after the fragment is attached, so parentFragmentManager is available.
     */
    private val contactDialog by lazy {
        ContactDialog().getDialog(parentFragmentManager, contactDialogTag)
            .withType(DialogType.INFO)
            .withCancelable(false)
            .setTitle(StringRef(R.string.Thank_you_we_will_contact_you_shortly))
            .setPositiveButton(StringRef(R.string.Ok))
            .setDismissOnTouchOutside(false)
    }

}
