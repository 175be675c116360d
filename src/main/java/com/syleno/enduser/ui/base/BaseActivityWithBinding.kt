/*
 * Sets up data binding for activities. onCreate first runs the parent's onCreate, then inflates
 * layoutRes into binding, creates the loading dialog helper, and only then calls the subclass's
 * onCreated, so binding is ready inside onCreated. Each touch event can also hide the soft
 * keyboard first, and the Rx subscriptions in disposeBag are cleared when the activity is
 * destroyed.
 */
package com.syleno.enduser.ui.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import app.dialogs.LoadingDialogHelper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base activity for databinding
 *
 */
abstract class BaseActivityWithBinding<V : ViewDataBinding> : BaseActivity() {
    private var progressDialog: LoadingDialogHelper? = null

    /**
     * This is set in onCreate before onCreated is called, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: V

    protected val gson = Gson()
    protected val disposeBag = CompositeDisposable()
    @get:LayoutRes
    protected abstract val layoutRes: Int
    /**
     * Subclasses override this with false to keep the keyboard open. It is checked on every touch,
     * not only on scrolls.
     */
    protected open val closeKeyboardOnScroll = true

    protected abstract fun onCreated(savedInstanceState: Bundle?)

    private fun initBaseViews() {
        progressDialog = LoadingDialogHelper(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the soft keyboard on any touch while a view has focus
        if (closeKeyboardOnScroll) {
            if (currentFocus != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutRes)
        initBaseViews()
        onCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription added so far but leaves the bag usable, unlike
        // dispose.
        disposeBag.clear()
    }
}
