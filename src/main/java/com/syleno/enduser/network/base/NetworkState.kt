package com.syleno.enduser.network.base

/**
 * A list's network state under its first-commit name: the app's state rows are
 * errors.ErrorStatus (loading 1, failed 3, empty 4), as GenericErrorViewsFunction already reads it.
 */
typealias NetworkState = errors.ErrorStatus

/** The states a NetworkState can be in (ErrorStatus.status 1, 2, 3, 4). */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
}
