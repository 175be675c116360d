package com.syleno.enduser.extension

import com.syleno.enduser.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Hides the progress dialog and hands the failure to the screen's generic error message.
 */
fun BaseViewModel.handleError(throwable: Throwable) {
    hideProgressDialog()
    sendErrorMessage(throwable)
}
