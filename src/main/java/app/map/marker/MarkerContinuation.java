/*
 * Continuation for a suspending DisplayHelpers.clearSessionData call. When resumed, it stores the
 * incoming value in result, sets the top bit of label and calls clearSessionData again with null
 * arguments, passing itself as the continuation.
 */
package app.map.marker;

import android.content.Context;

import app.messaging.AppConfig;
import app.preferences.AuthPreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MarkerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DisplayHelpers owner;
    public Context context;
    public AppConfig vehicleData;
    public AuthPreferences source;
    public MarkerContinuation(DisplayHelpers helper, Continuation cont) {
        super(cont);
        this.owner = helper;
    }


    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        // 0x80000000 sets only the sign bit and leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.owner.clearSessionData(null, null, null, null, this);
    }
}
