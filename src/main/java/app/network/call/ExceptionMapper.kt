/*
 * Runs a suspending call and rethrows its connection, parsing and HTTP failures as
 * InternalException values, with anything it does not recognise rethrown unchanged.
 */
package app.network.call

import app.common.ErrorLogger
import app.common.ResourceStrings
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.mantelematics.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 *  Runs [block], converting connection, parsing and HTTP failures into [InternalException]s.
 */
internal suspend inline fun <T> mapExceptions(block: suspend () -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        // Branch order matters: UnknownHostException, SocketTimeoutException and ConnectException
        // are all IOException subclasses, so they must be matched before the general IOException
        // branch; a coroutine CancellationException falls to else and is rethrown as is.
        throw when (e) {
            is UnknownHostException -> InternalException.UnknownHostException
            is com.google.gson.JsonParseException -> InternalException.JsonParseException
            is SocketTimeoutException -> InternalException.SocketTimeoutException

            is ConnectException -> {
                // Only refused connections are logged before conversion.
                ErrorLogger.log(e)
                InternalException.ServerError(
                    message = e.localizedMessage,
                    messageRef = ResourceStrings.getString(R.string.Unable_to_connect_to_the_server)
                )
            }

            is IOException -> InternalException.Errorss(e.localizedMessage)
            is HttpException -> ErrorMapper.toInternalException(e.code(), e.localizedMessage)
            else -> e
        }
    }
}
