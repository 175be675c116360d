/*
 * Base activity that inflates a data-binding layout, creates a loading dialog and wires a view
 * model's progress and error LiveData to on-screen dialogs. onCreate sets the content view from
 * layoutRes, creates progressDialog, calls the subclass's onCreated, then registers observers
 * through initBaseObserver. Each observer is a BaseViewModelObserver whose type code picks how the
 * value is shown, and getErrorText turns exceptions into string references for those dialogs.
 */
package com.syleno.enduser.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.mantelematics.R
import com.google.gson.Gson
import common.observeLiveData
import common.resStringRef
import common.textStringRef
import ct.utils.strings.StringRef
import app.dialogs.LoadingDialogHelper
import retrofit2.HttpException

/**
 * Subclasses supply a layout through layoutRes and may supply a view model through
 * getViewModel. Without a view model, no base observers are registered.
 */
@RequiresApi(Build.VERSION_CODES.M)
abstract class BaseActivity2: BaseActivity() {

    /**
     * Set only in onCreate; reading binding earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var baseBinding: ViewDataBinding
    /** The layout's binding, made in onCreate. A subclass may narrow it: `override val binding: X get() = super.binding as X`. */
    open val binding: ViewDataBinding get() = baseBinding
    var progressDialog: LoadingDialogHelper? = null
    open val closeKeyboardOnScroll: Boolean = true
    val gson: Gson = Gson()
    abstract val layoutRes: Int
    abstract fun onCreated(savedInstanceState: Bundle?)
    open fun getViewModel(): BaseViewModel? = null
    /**
     * Hides the soft keyboard on every touch event of any kind, not only scrolls, whenever a view
     * holds focus; the event is still passed on, so touches behave as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Close software keyboard on scrolling
        if (closeKeyboardOnScroll) {
            if (currentFocus != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutRes = this.layoutRes
        // The binding and progressDialog are made before onCreated, so subclasses can use both
        // there.
        baseBinding = DataBindingUtil.setContentView(this, layoutRes)
        progressDialog = LoadingDialogHelper(this)
        onCreated(savedInstanceState)
        // Runs after onCreated, so a view model the subclass sets up there is already returned by
        // getViewModel.
        initBaseObserver()
    }

    fun initBaseObserver() {
        // The integer given to each observer selects its branch in BaseViewModelObserver: 0 and 1
        // show and hide progress, 2 and 3 handle throwables, 4 shows text and 5 a string resource
        // id.
        getViewModel()?.run {
            observeLiveData(this@BaseActivity2, showProgressEvent, BaseViewModelObserver(this@BaseActivity2, 0))
            observeLiveData(this@BaseActivity2, hideProgressEvent, BaseViewModelObserver(this@BaseActivity2, 1))
            observeLiveData(this@BaseActivity2, showErrorEvent, BaseViewModelObserver(this@BaseActivity2,  2))
            observeLiveData(this@BaseActivity2, showErrorEventV2, BaseViewModelObserver(this@BaseActivity2,  3))
            observeLiveData(this@BaseActivity2, errorMessage, BaseViewModelObserver(this@BaseActivity2, 4))
            observeLiveData(this@BaseActivity2, errorMessageRef, BaseViewModelObserver(this@BaseActivity2, 5))
        }
    }

    /**
     * Maps a failure to user text. A server error prefers its own reference, then its message,
     * then the generic error; for example, a ServerError with no reference and the message "Bad
     * request" yields that text. Timeouts and missing hosts get their own strings, while parse,
     * HTTP and any other errors fall back to the generic error.
     */
    internal fun getErrorText(e: Throwable): StringRef =
        when (e) {
            is InternalException.ServerError -> e.messageRef
                ?: e.message?.let { textStringRef(it) }
                ?: resStringRef(R.string.generic_error, null)
            is InternalException.Errorss -> e.message?.let { textStringRef(it) }
                ?: resStringRef(R.string.generic_error, null)
            is InternalException.SocketTimeoutException -> resStringRef(R.string.generic_error_timeout_retry, null)
            is InternalException.JsonParseException -> resStringRef(R.string.generic_error, null)
            is InternalException.UnknownHostException -> resStringRef(R.string.generic_error_no_internet, null)
            is HttpException -> resStringRef(R.string.generic_error, null)
            else -> {
                resStringRef(R.string.generic_error, null)
            }
        }
}
