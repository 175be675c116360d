/*
 * Turns numeric response codes plus a message into InternalException values, and forwards request
 * functions to SafeApiCall.safeApiCall. toInternalException checks codes one at a time, so only
 * the first match applies. The three fetch methods keep no state. fetchWithoutContext fills in a
 * null context and empty strings, then goes through fetchWithContext. fetchWithExtra calls the
 * other safeApiCall overload, which also takes a coroutine invoker.
 */
package app.network.call;

import android.content.Context;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ErrorMapper {
    /**
     * Codes 103 and 401 build new instances; 401 keeps the code and the message. The other named
     * codes return shared singletons and drop the message. Any unlisted code, including zero or a
     * negative value, falls through to Errorss, which carries only the message.
     */
    public static final InternalException toInternalException(int i, String str) {
        if (i == 103) {
            return new InternalException.SessionExpired(null, null);
        }
        if (i == 224) {
            return InternalException.NoActiveCampaign.INSTANCE;
        }
        if (i == 171) {
            return InternalException.SurveyAlreadySubmited.INSTANCE;
        }
        if (i == 136) {
            return InternalException.ParametersEmpty.INSTANCE;
        }
        if (i == 137) {
            return InternalException.ParametersNotMatched.INSTANCE;
        }
        if (i == 135) {
            return InternalException.OtpNotMatched.INSTANCE;
        }
        if (i == 130) {
            return InternalException.RetryInhibitSms.INSTANCE;
        }
        if (i == 101) {
            return InternalException.TripsEmpty.INSTANCE;
        }
        if (i == 401) {
            return new InternalException.UnAuthorized(i, str);
        }
        // The upper bound is exclusive. For example, 503 passes 500 <= 503 < 512 and becomes
        // ServerError(503, str, null), while 512 falls through to Errorss.
        if (500 <= i && i < 512) {
            return new InternalException.ServerError(Integer.valueOf(i), str, null);
        }
        return new InternalException.Errorss(str);
    }

    /**
     * Same as fetchWithContext with a null context and both strings set to "".
     */
    public static Object fetchWithoutContext(CoroutineDispatcher dispatcher, Function1 requestFunction, Continuation continuation) {
        return fetchWithContext(dispatcher, null, "", "", requestFunction, continuation);
    }

    /**
     * The request runs through SafeApiCall.safeApiCall on the given dispatcher.
     */
    public static final Object fetchWithContext(CoroutineDispatcher dispatcher, Context context, String str, String str2, Function1 requestFunction, Continuation continuation) {
        return SafeApiCall.safeApiCall(dispatcher, context, str, str2, requestFunction, continuation);
    }

    /**
     * Same as fetchWithContext, but the extra coroutineInvoker is passed on to safeApiCall.
     */
    public static final Object fetchWithExtra(CoroutineDispatcher dispatcher, Context context, String str, String str2, Function1 requestFunction, Function2 coroutineInvoker, Continuation continuation) {
        return SafeApiCall.safeApiCall(dispatcher, context, str, str2, requestFunction, coroutineInvoker, continuation);
    }
}
