/*
 * Switches the tour image area into its fallback state after a failed image load: the content
 * overlay and content image are hidden and the fallback view is shown. ImageLoadListener launches
 * it from onLoadFailed on the fragment's lifecycle scope. invoke builds a fresh instance through
 * create and runs invokeSuspend straight away, and the body never suspends.
 */
package app.tour;

import app.common.ResourceStrings;
import app.common.ResultChecks;

import async.CoroutineScope;

import app.databinding.ImageStateBindingBase;

import ej.SuspendLambda;

import functions.CoroutineInvoker;

import results.Unit;

import viewbinding.ImageStateViewBinding;

import kotlin.coroutines.Continuation;

public final class HideButtonsCoroutine extends SuspendLambda implements CoroutineInvoker {
    public final TourImageFragment fragment;

    public HideButtonsCoroutine(TourImageFragment tourImageFragment, Continuation continuation) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.fragment = tourImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideButtonsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        HideButtonsCoroutine coroutine = (HideButtonsCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with carries a failure; invoke always passes Unit, so
        // that path throws nothing.
        ResultChecks.throwOnFailure(obj);
        ImageStateViewBinding binding = ((ImageStateBindingBase) this.fragment.getBinding()).imageState.binding;
        ResourceStrings.hide(binding.contentOverlay, null);
        ResourceStrings.hide(binding.imageContent, null);
        ResourceStrings.show(binding.fallbackView, null);
        return Unit.INSTANCE;
    }
}
