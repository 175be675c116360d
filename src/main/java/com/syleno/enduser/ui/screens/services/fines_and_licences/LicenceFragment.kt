/*
 * Collects a licence request through a layout bound to a LicenceViewModel. The registration,
 * brand/model and year come from a selection activity or from date dialogs, and submit is passed
 * on to the view model. onCreated runs initView and then initObserver, which ends by giving the
 * binding this fragment and the view model. When the fleet holds exactly one vehicle, its
 * registration is filled in and the vehicle list is skipped. A true submitSuccess pushes true to
 * the host's callButtonSubject and navigates with the LICENCE type.
 */
package com.syleno.enduser.ui.screens.services.fines_and_licences

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.activity.result.contract.ActivityResultContracts
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.services.ServicesActivity
import com.syleno.enduser.ui.screens.services.ServicesViewModelFactory
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity
import com.syleno.mantelematics.R
import app.databinding.FragmentLicenceBinding
import extensions.observe
import extensions.setClickableText
import actions.LicenceActions
import java.util.Calendar

class LicenceFragment :
    BaseBindingFragment<FragmentLicenceBinding>(),
    LicenceActions {

    override val layoutRes = R.layout.fragment_licence

    /**
     * The factory is built from requireActivity() on first access only, so this property must not
     * be read before the fragment is attached.
     */
    private val licenceViewModel by viewModels<LicenceViewModel> { ServicesViewModelFactory(requireActivity()) }

    override val viewModel: BaseViewModel?
        get() = licenceViewModel

    /**
     * Each dialog is created on first use and then kept, so later opens reuse that instance rather
     * than building a new one.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var spinnerDatePickerDialog: DatePickerDialog? = null

    override fun onCreated(args: Bundle?) {
        initView()
        initObserver()
    }

    private fun initObserver() {

        licenceViewModel.apply {
            this@LicenceFragment.observe(fleetList) {
                // Only a fleet of exactly one vehicle is acted on: its registration, or an empty
                // string when it has none, is set and the field's compound drawables are cleared.
                // A null or larger list leaves the field to the selection screen.
                if (it != null && it.size == 1) {
                    it[0].apply {
                        licenceViewModel.setRegistration(this.registration ?: "")
                    }
                    binding.registrationField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            this@LicenceFragment.observe(submitSuccess) {
                // LiveData also delivers a value that is already held to an observer that starts
                // later, not only a new change. Without a ServicesActivity host the subject is
                // skipped, but navigation still happens.
                if (it == true) {
                    val serviceActivity = activity as? ServicesActivity
                    serviceActivity?.callButtonSubject?.onNext(true)
                    findNavController().navigate(
                        R.id.action_go_to_finesAndLicences,
                        bundleOf(
                            "extra_details_type" to "LICENCE"
                        )
                    )

                }
            }

        }

        binding.apply {
            // The form's fields and submit button follow the view model's LiveData while the view is started.
            this.setLifecycleOwner(viewLifecycleOwner)
            this.setClickAction(this@LicenceFragment)
            this.setViewModel(licenceViewModel)
            this.setActions(this@LicenceFragment)
        }

    }

    fun onDestroyed() {
    }

    private fun initView() {
        binding.licenceTvTerms.apply {
            this.setClickableText(
                true,
                Triple(
                    first = getString(R.string.terms_conditions),
                    second = View.OnClickListener { },
                    third = Pair(R.color.syleno_orange, null)
                )
            )
        }
    }

    /**
     * Show Date dialog to ask user the expiry date of driving license
     * @param view view from where the date dialog was opened, needed to provide context to create dialog
     */
    override fun showDatePicker(view: View) {
        // The current date is read on every call but is used only as the initial selection when
        // the dialog is first created.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(
                view.context,
                R.style.datePickerOrange,
                { pv, y, m, d -> onExpiryDateSet(pv, y, m, d) },
                year,
                month,
                day
            )
        }
        if (datePickerDialog?.isShowing != true) {
            datePickerDialog?.show()
        }
    }

    private fun onExpiryDateSet(pv: DatePicker?, y: Int, m: Int, d: Int) {
        // DatePicker months are zero-based, hence m + 1, and nothing is zero-padded: d=5, m=0
        // gives "5/1/" followed by the year.
        licenceViewModel.setExpiryDate("$d/${m + 1}/$y")
    }


    /**
     * Show Date picker to ask user the manufacturing year of vehicle.
     * It will only show the year.
     * @param view view from where the date dialog was opened, needed to provide context to create dialog
     */
    override fun showExpiryDatePicker(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (spinnerDatePickerDialog == null) {
            spinnerDatePickerDialog = DatePickerDialog(
                view.context,
                R.style.datePickerSpinnerOrange,
                { pv, y, m, d -> onYearSet(pv, y, m, d) },
                year,
                month,
                day
            )
        }

        val minCalendar = Calendar.getInstance()
        // Only YEAR is changed, so the lower bound is this same moment fifty years back. Both
        // bounds are reapplied on every open, so the upper bound follows the clock.
        minCalendar.set(Calendar.YEAR, year - 50)

        spinnerDatePickerDialog?.datePicker?.minDate = minCalendar.time.time
        spinnerDatePickerDialog?.datePicker?.maxDate = Calendar.getInstance().time.time;

        // Looks up the platform picker's day and month columns by resource name and hides them. If
        // a lookup yields no view, the null checks leave that column visible.
        val dayPickerId =
            Resources.getSystem().getIdentifier("day", "id", "android");
        val dayPicker =
            spinnerDatePickerDialog?.datePicker?.findViewById<View>(dayPickerId) as ViewGroup?
        dayPicker?.visibility = View.GONE

        val monthPickerId =
            Resources.getSystem().getIdentifier("month", "id", "android");
        val monthPicker =
            spinnerDatePickerDialog?.datePicker?.findViewById<View>(monthPickerId) as ViewGroup?;
        monthPicker?.visibility = View.GONE

        if (spinnerDatePickerDialog?.isShowing != true) {
            spinnerDatePickerDialog?.show()
        }
    }

    private fun onYearSet(pv: DatePicker?, y: Int, m: Int, d: Int) {
        // The dialog's month and day are discarded, and only the year is stored, as its decimal
        // string.
        licenceViewModel.setYear(y.toString())
    }

    /// Handle results from selection screen invocation
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSelectionResult(it) }

    /**
     * On selection of the item from selection screen, check and handle
     * what data user has selected.
     */
    private fun onSelectionResult(it: ActivityResult) {
        // Non-OK results are ignored, as are results without a selected value. Any type other than
        // VEHICLE_LIST or BRAND_MODEL, including a missing one, is stored as the year.
        if (it.resultCode == Activity.RESULT_OK) {
            val bundle = it.data
            bundle?.apply {
                val selectionType = getStringExtra("_e_selection_type")
                val data = getStringExtra("extra_selected_value")
                data?.apply {
                    when (selectionType) {
                        "VEHICLE_LIST" -> {
                            licenceViewModel.setRegistration(this)
                        }
                        "BRAND_MODEL" -> {
                            licenceViewModel.setBrandModel(this)
                        }
                        else -> { // Year selection
                            licenceViewModel.setYear(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Open selection screen
     */
    override fun openSelectionScreen(selectionType: String) {

        // A fleet of exactly one vehicle was already applied by the fleetList observer, so the
        // vehicle list is not opened. Any other type, or a null fleet, launches the activity with
        // the key that onSelectionResult reads back.
        licenceViewModel.fleetList.value?.let {
            if (selectionType == "VEHICLE_LIST" && it.size == 1) {
                return
            }
        }
        resultLauncher.launch(
            Intent(
                context,
                VehicleDetailSelectionActivity::class.java
            ).putExtras(bundleOf(Pair("_e_selection_type", selectionType)))
        )
    }

    /**
     * Handle on submit click from the view, it will call view model to perform actions.
     */
    override fun onSubmit() {
        // The view model saves the form and sets submitSuccess, which the observer turns into
        // navigation.
        this.licenceViewModel.submit()
    }
}
