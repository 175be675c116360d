/*
 * Backs a screen listing either fines or licences. It loads fines from ServicesRepository, or
 * emits a fixed in-memory licence list, and exposes results and derived totals through read-only
 * LiveData views. Loaded lists land in fines or licences, whose permanent observers rebuild the
 * summary rows and totals text for the current filter. Selecting items edits a separate filtered
 * list, after which payment rows and the pay-now amount are rebuilt from that selection alone.
 * loadServices and updateBreakdowns both read filterType, so changing it between a load and a
 * recompute sends the recompute down the other branch.
 */
package com.syleno.enduser.ui.screens.services.fines_and_licences

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.data.service.DocumentForUpload
import com.syleno.enduser.data.service.Fine
import com.syleno.enduser.data.service.Licence
import com.syleno.enduser.data.service.ServiceDetails
import com.syleno.enduser.network.apimodel.GetPaygateUrlResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Currency
import java.util.Date
import extensions.ioToMain
import extensions.toCurrency
import formatting.VehicleIconMapper
import preferences.PreferencesManager
import repository.ServicesRepository
import helpers.CountryCodeMapper
import util.DateUtils

/**
 * application is used only as the context passed to parseDetails; preferencesManager is read once,
 * in init, to choose the currency.
 */
class FinesAndLicencesViewModel(
    private val application: Application,
    private val repo: ServicesRepository,
    private val preferencesManager: PreferencesManager
) : BaseViewModel() {

    /**
     * Emitted by loadServices whenever the filter is anything other than FINES; only the first
     * licence carries documents for upload.
     */
    private val dummyLicences = Single.just(
        listOf(
            Licence("ABC123", "ABC-123", "29/09/2020", "1001", 20.0, 5.0, 15.0, listOf(
                DocumentForUpload(1, "Id", listOf(
                    R.string.add_front_id,
                    R.string.add_back_id,
                    R.string.add_residence
                )),
                DocumentForUpload(2, "Proof of Address", listOf(0))
            )),
            Licence("BCD234", "BCD-234", "29/10/2020", "1100", 220.0, 30.0, 190.0),
            Licence("CDE345", "CDE-345", "02/12/2020", "1010", 120.0, 50.0, 70.0),
            Licence("DEF456", "DEF-456", "07/12/2020", "1010", 220.0, 50.0, 170.0)
        )
    )

    /**
     * Each private MutableLiveData is paired with a read-only LiveData view of the same object,
     * and the getters hand out the views; hasItems starts false and follows whichever filtered
     * list changed last.
     */
    private val hasItems = MutableLiveData(false)
    private val hasItemsLive: LiveData<Boolean> = hasItems
    private val fines = MutableLiveData<List<Fine>>()
    private val finesLive: LiveData<List<Fine>> = this.fines
    private val finesObserver = Observer { fines: List<Fine> -> onFinesChanged(fines) }
    private val licences = MutableLiveData<List<Licence>>()
    private val licencesLive: LiveData<List<Licence>> = this.licences
    private val licencesObserver = Observer { licences: List<Licence> -> onLicencesChanged(licences) }
    /**
     * The filtered lists start as empty lists rather than unset, so their observers fire on
     * registration in init, and selectFine and selectLicence can copy them; a null value would
     * make those methods skip the edit.
     */
    private val filteredFines = MutableLiveData<List<Fine>>(listOf())
    private val filteredFinesLive: LiveData<List<Fine>> = this.filteredFines
    private val filteredFinesObserver = Observer { filteredFines: List<Fine> -> onFilteredFinesChanged(filteredFines) }
    private val filteredLicences = MutableLiveData<List<Licence>>(listOf())
    private val filteredLicencesLive: LiveData<List<Licence>> = this.filteredLicences
    private val filteredLicencesObserver = Observer { filteredLicences: List<Licence> -> onFilteredLicencesChanged(filteredLicences) }
    /**
     * Only the exact string FINES selects the fines path; every other non-null value is treated as
     * licences, and null makes loadServices and updateBreakdowns do nothing.
     */
    private val filterType = MutableLiveData<String>("FINES")
    private val filterTypeLive: LiveData<String> = filterType
    private val serviceDetails = MutableLiveData<List<ServiceDetails>>()
    private val serviceDetailsLive: LiveData<List<ServiceDetails>> = this.serviceDetails
    private val breakdowns = MutableLiveData<List<ServiceDetails.Breakdown>>()
    private val breakdownsLive: LiveData<List<ServiceDetails.Breakdown>> = this.breakdowns
    private val totalsText = MutableLiveData<String>()
    private val totalsTextLive: LiveData<String> = this.totalsText
    private val paymentBreakdowns = MutableLiveData<List<ServiceDetails.Breakdown>>()
    private val paymentBreakdownsLive: LiveData<List<ServiceDetails.Breakdown>> = this.paymentBreakdowns
    /**
     * A string resource id paired with the formatted amount to pay for the current selection.
     */
    private val payNowAmount = MutableLiveData<Pair<Int, String>>()
    private val payNowAmountLive: LiveData<Pair<Int, String>> = this.payNowAmount
    /**
     * Starts empty and is replaced on each fines recompute; its getter exposes this mutable object
     * itself.
     */
    private val unpaidFines = MutableLiveData(listOf<Fine>())

    /**
     * Assigned once in init and used for every amount this view model formats.
     */
    private val currency: Currency

    /**
     * Picks which Fine field calculateFineTotal sums.
     */
    private enum class FineTotalType {
        TOTAL_AMOUNT, TOTAL_DISCOUNT, TOTAL_TO_PAY
    }

    /**
     * A missing country passes an empty name to the mapper, and Currency.getInstance throws
     * IllegalArgumentException for a code it does not know, failing construction. Registering on
     * the filtered lists, which already hold values, runs their callbacks at once and sets
     * hasItems to false. fines and licences have no value yet, so their observers wait for the
     * first load. observeForever must be called on the main thread.
     */
    init {
        val country = preferencesManager.getCountry()
        val currencyCode = CountryCodeMapper.getCurrencyCode(country?.name ?: "")
        currency = Currency.getInstance(currencyCode)

        finesLive.observeForever(finesObserver)
        licencesLive.observeForever(licencesObserver)
        filteredFinesLive.observeForever(filteredFinesObserver)
        filteredLicencesLive.observeForever(filteredLicencesObserver)
    }

    /**
     * Both source lists feed the same recompute, which branches on filterType rather than on which
     * list changed.
     */
    private fun onFinesChanged(fines: List<Fine>) {
        updateBreakdowns()
    }

    private fun onLicencesChanged(licences: List<Licence>) {
        updateBreakdowns()
    }

    /**
     * Since both filtered observers write hasItems, clearSelections leaves it reflecting the
     * licence list, the one set last.
     */
    private fun onFilteredFinesChanged(filteredFines: List<Fine>) {
        hasItems.value = filteredFines.isNotEmpty()
    }

    private fun onFilteredLicencesChanged(filteredLicences: List<Licence>) {
        hasItems.value = filteredLicences.isNotEmpty()
    }

    /**
     * Rebuilds the summary rows and totalsText from the full loaded list for the current filter,
     * returning early if that list has no value.
     */
    private fun updateBreakdowns() {
        when(filterType.value) {
            null -> {}

            "FINES" -> {
                val allFines = fines.value ?: return

                // Uses the same status code 1001 filter that calculateFineTotal applies to every
                // total.
                this.unpaidFines.value = allFines.filter { it.statusCode == "1001" }

                // Only status 1001 fines count: two such fines with amountDue 30 and 50, plus one
                // of another status with 40, give 80.
                val totalAmountDue = calculateFineTotal(allFines, FineTotalType.TOTAL_TO_PAY)

                val breakdowns = mutableListOf<ServiceDetails.Breakdown>()
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_fine_amount, false, "${calculateFineTotal(allFines, FineTotalType.TOTAL_AMOUNT).toCurrency(currency)}"))
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_discount, false, "${calculateFineTotal(allFines, FineTotalType.TOTAL_DISCOUNT).toCurrency(currency)}"))
                // This row is a count of status 1001 fines, not a currency amount.
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_fines_to_pay, false, "${allFines.filter { it.statusCode == "1001" }.size}"))
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_past_due_date, false, "${countPastDue(allFines)}"))
                totalsText.value = VehicleIconMapper.formatAmount(currency, totalAmountDue)
                this.breakdowns.value = breakdowns

            }

            else -> {
                // Licences are filtered by tag 1001, and the amount to pay is amountDue minus
                // discount: tagged licences with amountDue 20 and 220 and discounts 5 and 30 give
                // 240, 35 and 205.
                val allLicences = licences.value ?: return
                val totalAmount = allLicences.filter { it.tag == "1001" }.sumByDouble { it.amountDue }
                val totalDiscount = allLicences.filter { it.tag == "1001" }.sumByDouble { it.discount }
                val totalAmountDue = totalAmount - totalDiscount

                val breakdowns = mutableListOf<ServiceDetails.Breakdown>()
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_amount_due, false, "${totalAmount.toCurrency(currency)}"))
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_discount, false, "${totalDiscount.toCurrency(currency)}"))
                breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_amount_to_pay, false, "${totalAmountDue.toCurrency(currency)}"))
                totalsText.value = VehicleIconMapper.formatAmount(currency, totalAmountDue)
                this.breakdowns.value = breakdowns
            }
        }
    }



    /**
     * Each type sums one field, converted to Double, over status 1001 fines only; an empty list or
     * one with no such fines yields 0.0.
     */
    private fun calculateFineTotal(fines: List<Fine>, type: FineTotalType): Double {
        return when (type) {
            FineTotalType.TOTAL_AMOUNT -> fines.filter { it.statusCode == "1001" }.sumByDouble { it.amount.toDouble() }
            FineTotalType.TOTAL_DISCOUNT -> fines.filter { it.statusCode == "1001" }.sumByDouble { it.discount.toDouble() }
            FineTotalType.TOTAL_TO_PAY -> fines.filter { it.statusCode == "1001" }.sumByDouble { it.amountDue.toDouble() }
        }
    }


    /** The unpaid fines (statusCode "1001") whose parsed dueDate the current moment is after. */
    private fun countPastDue(fines: List<Fine>): Int =
        fines.filter { it.statusCode == "1001" && Date().after(DateUtils.parseDate(it.dueDate, "yyyy-MM-dd")) }.size

    /**
     * Builds payment rows from the selected fines only. Unlike updateBreakdowns, the third row
     * holds the formatted amount to pay, and payNowAmount is updated as well. Selected fines with
     * another status code are left out of every total and out of the past-due count.
     */
    private fun updateFilteredFineBreakdowns() {
        val selectedFines = filteredFines.value ?: return
        val totalAmountDue = calculateFineTotal(selectedFines, FineTotalType.TOTAL_TO_PAY)

        val breakdowns = mutableListOf<ServiceDetails.Breakdown>()
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_fine_amount, false, "${calculateFineTotal(selectedFines, FineTotalType.TOTAL_AMOUNT).toCurrency(currency)}"))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_discount, false, "${calculateFineTotal(selectedFines, FineTotalType.TOTAL_DISCOUNT).toCurrency(currency)}"))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_fines_to_pay, false, "${totalAmountDue.toCurrency(currency)}"))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_past_due_date, false, "${countPastDue(selectedFines)}"))

        this.payNowAmount.value = Pair(R.string.label_fine_pay_amount_now, "${totalAmountDue.toCurrency(currency)}")
        paymentBreakdowns.value = breakdowns
    }

    /**
     * Unlike the summary path, selected licences are summed without the tag filter, so every
     * selected licence counts; the last row is the number of selected licences.
     */
    private fun updateFilteredLicenceBreakdowns() {
        val selectedLicences = filteredLicences.value ?: return
        val totalAmount = selectedLicences.sumByDouble { it.amountDue }
        val totalDiscount = selectedLicences.sumByDouble { it.discount }
        val totalAmountDue = totalAmount - totalDiscount

        val breakdowns = mutableListOf<ServiceDetails.Breakdown>()
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_amount_due, false, totalAmount.toCurrency(currency)))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_discount, false, totalDiscount.toCurrency(currency)))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_total_amount_to_pay, false, totalAmountDue.toCurrency(currency)))
        breakdowns.add(ServiceDetails.Breakdown(R.string.label_fine_licences_past_due_date, false, "${selectedLicences.size}"))

        this.payNowAmount.value = Pair(R.string.label_fine_pay_amount_now, "${totalAmountDue.toCurrency(currency)}")
        this.paymentBreakdowns.value = breakdowns
    }

    /**
     * Reached only if the in-memory Single errors; the licence load shows no progress dialog, so
     * none is hidden here.
     */
    private fun onDummyLicencesError(e: Throwable) {
        sendErrorMessage(e)
    }

    fun getFilterType(): LiveData<String> {
        return filterTypeLive
    }

    fun getFines(): LiveData<List<Fine>> {
        return finesLive
    }

    fun getLicences(): LiveData<List<Licence>> {
        return licencesLive
    }

    /**
     * Returns the mutable object rather than a read-only view, so callers can replace its value.
     */
    fun getUnpaidFines(): MutableLiveData<List<Fine>> {
        return unpaidFines
    }

    fun getPaymentBreakdowns(): LiveData<List<ServiceDetails.Breakdown>> {
        return paymentBreakdownsLive
    }

    fun getFilteredFines(): LiveData<List<Fine>> {
        return filteredFinesLive
    }

    fun getFilteredLicences(): LiveData<List<Licence>> {
        return filteredLicencesLive
    }

    fun getPayNowAmount(): LiveData<Pair<Int, String>> {
        return payNowAmountLive
    }

    fun getServiceDetails(): LiveData<List<ServiceDetails>> {
        return serviceDetailsLive
    }

    fun getHasItems(): LiveData<Boolean> {
        return hasItemsLive
    }

    fun getBreakdowns(): LiveData<List<ServiceDetails.Breakdown>> {
        return breakdownsLive
    }

    fun getTotalsText(): LiveData<String> {
        return totalsTextLive
    }

    /**
     * Neither reloads nor recomputes; loadServices must be called to fetch data for the new
     * filter, and summary rows change only when a source list next changes.
     */
    fun setFilterType(type: String) {
        filterType.value = type
    }

    /**
     * The fine is matched by noticeNumber against the ServiceDetails id, and singleOrNull gives
     * null for zero or several matches, leaving the selection unchanged. Selecting appends even if
     * the fine is already present, while deselecting removes every entry with that notice number.
     * Payment rows are rebuilt in every case, even when nothing changed.
     */
    fun selectFine(serviceDetails: ServiceDetails, selected: Boolean) {
        val fines = fines.value
        if (fines != null) {
            val fine = fines.singleOrNull { f: Fine -> f.noticeNumber == serviceDetails.id }
            val filteredFines = filteredFines.value
            if (fine != null && filteredFines != null) {
                val list = filteredFines.toMutableList()
                if (selected) list.add(fine) else list.removeAll { f: Fine -> f.noticeNumber == fine.noticeNumber }
                this.filteredFines.value = list
            }
        }
        updateFilteredFineBreakdowns()
    }

    /**
     * Same flow keyed on the licence id; the current selection is read through the read-only view
     * of the same LiveData.
     */
    fun selectLicence(serviceDetails: ServiceDetails, selected: Boolean) {
        val licences = licences.value
        if (licences != null) {
            val licence = licences.singleOrNull { l: Licence -> l.id == serviceDetails.id }
            val filteredLicences = filteredLicencesLive.value
            if (licence != null && filteredLicences != null) {
                val list = filteredLicences.toMutableList()
                if (selected) list.add(licence) else list.removeAll { l: Licence -> l.id == licence.id }
                this.filteredLicences.value = list
            }
        }
        updateFilteredLicenceBreakdowns()
    }

    /**
     * Emptying both lists triggers the hasItems observers, but paymentBreakdowns and payNowAmount
     * keep their last values.
     */
    fun clearSelections() {
        filteredFines.value = listOf()
        filteredLicences.value = listOf()
    }

    /**
     * If getFines returns null, the safe calls make the fines branch do nothing and report no
     * error. Any other filter emits the fixed licence list without a progress dialog. Both
     * subscriptions are added to disposeBag so they end with the view model.
     */
    fun loadServices() {
        when(filterType.value) {
            null -> {}

            "FINES" -> repo.getFines("123")?.ioToMain()?.doOnSubscribe { onFinesLoadStarted(it) }
                ?.subscribe({ onFinesLoaded(it) }, { onFinesLoadError(it) })?.addTo(disposeBag)

            else -> dummyLicences.ioToMain().subscribe({ onLicencesLoaded(it) }, { onDummyLicencesError(it) })
                .let { it1: Disposable -> it1.addTo(disposeBag) }
        }
    }

    private fun onFinesLoadStarted(d: Disposable) {
        showProgressDialog()
    }

    /**
     * fines is set before serviceDetails, so the summary rows are recomputed before the item list
     * is published.
     */
    private fun onFinesLoaded(response: NewBaseResponse<List<Fine>>) {
        fines.value = response.result
        serviceDetails.value = response.result?.map { it.parseDetails(application) }
        hideProgressDialog()
    }

    private fun onFinesLoadError(e: Throwable) {
        hideProgressDialog()
        sendErrorMessage(e)
    }

    private fun onLicencesLoaded(licences: List<Licence>) {
        this.licences.value = licences
        serviceDetails.value = licences.map { it.parseDetails(application) }
    }

    /**
     * Arguments go straight to the repository. The callback receives the result's url, which may
     * be null, and it is not invoked on error, where only the error message is sent. A null Single
     * from the repository means no request and no callback.
     */
    fun requestPaygateUrl(userId: String, email: String, amount: Int, fines: List<String>, url: (String?) -> Unit) {
        repo.getPaygateUrl(userId, email, amount, fines)?.ioToMain()?.doOnSubscribe { onPaygateUrlLoadStarted(it) }?.subscribe({ handlePaygateResponse(url, it) }, {
            onPaygateError(it)
        })?.let { disposable: Disposable? -> disposable?.addTo(disposeBag) }
    }

    private fun onPaygateUrlLoadStarted(it: Disposable?) {
        showProgressDialog()
    }

    /**
     * The dialog is hidden before the callback runs, so the callback can navigate without leaving
     * it open.
     */
    private fun handlePaygateResponse(callback: (String?) -> Unit, it: NewBaseResponse<GetPaygateUrlResponse>) {
        hideProgressDialog()
        callback.invoke(it.result?.url)
    }

    private fun onPaygateError(it: Throwable) {
        hideProgressDialog()
        sendErrorMessage(it)
    }
}
