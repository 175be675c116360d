/*
 * Defines a closed set of failure types that network-layer code can throw or pass around as a
 * Throwable. Because the class is sealed, a `when` over InternalException can cover every case
 * without an else branch. Cases that carry no data are singleton objects. Cases that carry server
 * text are data classes whose message overrides Throwable.message, and most of them also hold an
 * optional StringRef. @Keep on each type stops code shrinking from removing or renaming it.
 */
package com.syleno.enduser.app.common.dependencyinjection.application.service.network

import androidx.annotation.Keep
import ct.utils.strings.StringRef

@Keep
sealed class InternalException(
    message: String? = null,
    messageRef: StringRef? = null,
    errorCode: Int? = null
) : Throwable() {

    @Keep
    object SocketTimeoutException : InternalException()

    @Keep
    object JsonParseException : InternalException()

    @Keep
    object UnknownHostException : InternalException()

    @Keep
    object ParametersEmpty : InternalException()

    @Keep
    object ParametersNotMatched : InternalException()

    /**
     * Message-bearing cases get data-class equality, so two instances with the same message and
     * messageRef compare equal.
     */
    @Keep
    data class AccountBlocked(
        override val message: String? = null,
        val messageRef: StringRef? = null,
    ) : InternalException(message, messageRef)

    @Keep
    data class AccountDisabledOrLocked(
        override val message: String? = null,
        val messageRef: StringRef? = null,
    ) : InternalException(message, messageRef)

    /**
     * errorCode has no default value, so every caller must pass it, even as null.
     */
    @Keep
    data class IncorrectCredentials(
        override val message: String? = null,
        val messageRef: StringRef? = null,
        val errorCode: Int?,
    ) : InternalException(message, messageRef, errorCode)

    @Keep
    data class SessionExpired(
        override val message: String? = null,
        val messageRef: StringRef? = null,
    ) : InternalException(message, messageRef)

    @Keep
    object Unhandled : InternalException()

    @Keep
    data class ServerError(
        val code: Int? = null,
        override val message: String? = null,
        val messageRef: StringRef? = null
    ) : InternalException(message, messageRef)

    @Keep
    data class ApiError(
        override val message: String? = null,
        val messageRef: StringRef? = null,
        val errorCode: Int? = null
    ) : InternalException(message, messageRef, errorCode)

    /**
     * code is a non-null Int with no default, unlike ServerError.code, so a status value is
     * required to build this case.
     */
    @Keep
    data class UnAuthorized(
        val code : Int,
        override val message: String?,
    ) : InternalException(message)

    @Keep
    data class IncorrectPasswordOrCountry(
        override val message: String? = null,
        val messageRef: StringRef? = null
    ) : InternalException(message)

    @Keep
    data class Errorss(
        override val message: String?
    ) : InternalException(message)

    @Keep
    object IncorrectPasswordShowYouTubeAlert : InternalException()

    @Keep
    object RetryInhibitSms : InternalException()

    @Keep
    object NoActiveCampaign : InternalException()

    @Keep
    object SurveyAlreadySubmited : InternalException()

    @Keep
    object TripsEmpty : InternalException()

    @Keep
    object EmptyBaseUrl: InternalException()

    @Keep
    object OtpNotMatched : InternalException()

    /**
     * As with the other objects, only one shared instance exists, so callers match it with `is` or
     * `==` rather than by reading fields.
     */
    @Keep
    object MultipleIncorrectPassword : InternalException()
}
