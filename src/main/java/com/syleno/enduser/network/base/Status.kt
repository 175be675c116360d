package com.syleno.enduser.network.base

/** The states an ErrorStatus can be in (its status 1, 2, 3, 4). */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
}
