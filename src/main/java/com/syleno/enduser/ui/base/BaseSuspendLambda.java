/*
 * A Kotlin suspend lambda whose body does nothing: create and invoke each build a fresh instance
 * for the given continuation, and invokeSuspend only rethrows a failed incoming result before
 * finishing with Unit.
 */
package com.syleno.enduser.ui.base;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class BaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        Continuation continuation = (Continuation) continuationArg;
        BaseSuspendLambda lambda = new BaseSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here and never suspends, so invoke can return Unit directly
        // instead of a suspension marker.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    public BaseSuspendLambda(Continuation continuation) {
        // Arity 2 matches the two arguments of Function2, the scope and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BaseSuspendLambda(continuation);
    }
}
