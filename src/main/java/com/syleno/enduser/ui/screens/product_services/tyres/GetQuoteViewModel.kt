package com.syleno.enduser.ui.screens.product_services.tyres

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.dispatch.GetQuoteForm
import app.dispatch.copy
import app.dispatch.SubmitContactCoroutine
import app.data.HomeRepository
import flows.collectDebounced

class GetQuoteViewModel(
    private val app: Application?,
    private val homeViewRepository: HomeRepository
) : BaseViewModel() {

    /** The application context, for the analytics of the failed-call handler. */
    val context: android.content.Context?
        get() = app

    val getQuoteFormData = MutableLiveData(GetQuoteForm())
    val quoteForm: LiveData<GetQuoteForm> = getQuoteFormData

    val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    val countData = MutableLiveData(0)
    val count: LiveData<Int> = countData

    /**
     * With one extra buffer slot, tryEmit returns without suspending while one value waits; when
     * that slot is full, tryEmit returns false and the text is dropped.
     */
    private val inputFlow = MutableSharedFlow<Pair<String, Int>>(extraBufferCapacity = 1)

    val loginModel = MutableLiveData<LoginModel?>()

    /*
     * The names the quote form's binding and the submission (app.dispatch) use.
     */
    @JvmField val formLiveData: MutableLiveData<GetQuoteForm> = getQuoteFormData
    @JvmField val formStateLiveData: MutableLiveData<GetQuoteForm> = getQuoteFormData
    val repository: HomeRepository
        get() = homeViewRepository
    val tracker: android.content.Context
        get() = requireNotNull(app)

    /** Which tab of the form is shown (0 = by vehicle, 1 = by tyre size). */
    @JvmField val tabSelection = TabSelection()
    @JvmField val radioSelectionLiveData: MutableLiveData<Int> = tabSelection.selected

    /** True once the form holds what a quote needs: the vehicle's brand, model and year, or the tyre size. */
    @JvmField val submitEnabledLiveData = MutableLiveData(false)

    /** True once the quote request has been sent. */
    val contactSent: MutableLiveData<Boolean>
        get() = resultData

    class TabSelection {
        val selected = MutableLiveData(0)

        fun select(index: Int) {
            selected.value = index
        }
    }

    val resultData = MutableLiveData(false)
    val result: LiveData<Boolean> = resultData

    init {
        val formObserver = Observer<GetQuoteForm> { form ->
            submitEnabledLiveData.value = form != null &&
                (form.tyreSize.isNotBlank() || (form.brand.isNotBlank() && form.model.isNotBlank() && form.year.isNotBlank()))
        }

        // Text input is handled once typing pauses for 500 ms: field 4 is the tyre size
        inputFlow.collectDebounced(500L, viewModelScope) { (text, position) -> if (position == 4) getQuoteFormData.value = getQuoteFormData.value?.copy(tyreSize = text) }

        // observeForever is not tied to a lifecycle, so this observer stays registered until it is
        // removed explicitly.
        quoteForm.observeForever(formObserver)
    }

    fun onError(position: Int, data: CharSequence) {
        // The text is paired with the field position, so the debounced collector can tell which
        // input changed.
        inputFlow.tryEmit(Pair(data.toString(), position))
    }

    /** Puts a picked value in its slot: 0 registration, 1 brand, 2 model, 3 year; others are ignored. */
    fun setSelectedValue(index: Int, value: String?) {
        val form = getQuoteFormData.value ?: return
        if (value == null) return
        getQuoteFormData.value = when (index) {
            0 -> form.copy(registration = value)
            1 -> form.copy(brand = value)
            2 -> form.copy(model = value)
            3 -> form.copy(year = value)
            else -> return
        }
    }

    /** Sends the quote request [form] (tyres_quote_submit) in this model's scope; failures go to its handler. */
    fun submitQuote(form: GetQuoteForm): kotlinx.coroutines.Job =
        viewModelScope.launch(com.syleno.enduser.ui.base.ViewModelExceptionHandler(this, this)) {
            SubmitContactCoroutine(true, this@GetQuoteViewModel, null, this@GetQuoteViewModel, form).invoke(this)
        }
}
