package com.syleno.enduser.ui.screens.licenses.renewal.licenses

import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineMode
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import app.data.LanleNiaRepository
import errors.ErrorStatus
import errors.Status
import launcher.CoroutineLauncher
import app.licenses.LoadLicensesContinuation
import scopes.ViewModelScopes
import javax.inject.Inject

class LicensesRenewalLicensesViewModel @Inject constructor(
    private val licenseRepository: LanleNiaRepository
) : BaseViewModel() {
    /**
     * Typed as Any so placeholder and license rows can share one list.
     */
    private val mutableLicenses: MutableLiveData<List<Any>> = MutableLiveData()
    val licenses = mutableLicenses

    /** The same list, as the failed-load handler sets its error row. */
    val licensesState: MutableLiveData<List<Any>>
        get() = mutableLicenses

    /** The repository, as the licence loader reads it. */
    val repository: LanleNiaRepository
        get() = licenseRepository

    init {
        loadLicenses()
    }

    /**
     * A reload keeps the rows already shown; the placeholder only appears while the list is null
     * or empty.
     */
    fun loadLicenses() {
        // Show a placeholder entry while the list is still empty
        if (mutableLicenses.value.isNullOrEmpty()) {
            mutableLicenses.value = listOf(ErrorStatus(Status.LOADING, null, 4))
        }
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            ViewModelExceptionHandler(this, this),
            CoroutineMode.DEFAULT
        ) {
            LoadLicensesContinuation(vm = this@LicensesRenewalLicensesViewModel)()
        }
    }
}
