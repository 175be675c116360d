/*
 * Supplies an empty suspend body for Navigator's payment launch by implementing the create, invoke
 * and invokeSuspend hooks of a two-argument suspend lambda.
 */
package app.ui.navigation;

import app.common.ViewBindingsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend block that only rethrows a failed result and completes with Unit.
public final class UnitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public UnitSuspendLambda(Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnitSuspendLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance runs its body at once with Unit, and Unit is returned directly, so the
        // call never suspends.
        UnitSuspendLambda lambda = new UnitSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
