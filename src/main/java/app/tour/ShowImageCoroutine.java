/*
 * Reveals a tour image once Glide has loaded it: the drawable is stored and shown, the text view
 * fades in, and the loading view shrinks and fades out. ImageLoadListener.onResourceReady launches
 * it on the fragment's lifecycle scope with the drawable. invoke builds a fresh instance through
 * create and runs invokeSuspend at once. Every step is a view update or a ViewPropertyAnimator
 * call that starts and returns, so the body never suspends.
 */
package app.tour;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.CollectionUtils;
import app.common.ResultChecks;

import app.databinding.ImageStateBindingBase;

import app.fleet.ui.FleetLambdas;

import app.map.cluster.GoneAnimRunnable;

import checks.Checks;

import ct.uicomponents.ImageState;
import ct.uicomponents.LoadingViewSyleNo;

import async.CoroutineScope;

import ej.SuspendLambda;

import functions.CoroutineInvoker;

import results.Unit;

import viewbinding.ImageStateViewBinding;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ShowImageCoroutine extends SuspendLambda implements CoroutineInvoker {
    public ShowImageCoroutine(TourImageFragment tourImageFragment, Drawable drawable, Continuation continuation) {
        super(2, continuation);
        this.fragment = tourImageFragment;
        this.drawable = drawable;
    }

    public final TourImageFragment fragment;
    public final Drawable drawable;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowImageCoroutine(this.fragment, this.drawable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        TourImageFragment tourImageFragment = this.fragment;
        ImageState state = ((ImageStateBindingBase) tourImageFragment.getBinding()).imageState;
        Drawable drawable = this.drawable;
        // The drawable is stored on the ImageState even when it is null, but the image view is
        // only updated for a non-null one, so a null leaves the view showing whatever it had
        // before.
        state.contentDrawable = drawable;
        ImageStateViewBinding binding = state.binding;
        AppCompatImageView imageView = binding.imageContent;
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        Checks.checkNotNullExpressionValue("binding.imageContent", binding.imageContent);
        View view = ((ImageStateBindingBase) tourImageFragment.getBinding()).textView;
        Checks.checkNotNullExpressionValue("binding.imageText", view);
        // Alpha is set to 0 before the view becomes VISIBLE (0), so it fades in from transparent
        // instead of appearing at full opacity first.
        view.setAlpha(0.0f);
        view.setVisibility(0);
        ViewPropertyAnimator fadeIn = view.animate().alpha(1.0f);
        Checks.checkNotNullExpressionValue("animate().alpha(1f)", fadeIn);
        // The fade lasts 500 ms and starts after a 750 ms delay, so the text is fully shown 1250
        // ms after this runs.
        fadeIn.setDuration(500L).setStartDelay(750L).start();
        LoadingViewSyleNo loadingView = ((ImageStateBindingBase) tourImageFragment.getBinding()).imageState.getLoadingView();
        // The root layout and the image state are passed, together with revealAction and the
        // loading view, to the end action that runs when the loading view's fade-out finishes.
        View[] viewArr = new View[2];
        ConstraintLayout constraintLayout = ((ImageStateBindingBase) tourImageFragment.getBinding()).rootLayout;
        Checks.checkNotNullExpressionValue("binding.rootConstraint", constraintLayout);
        viewArr[0] = constraintLayout;
        ImageState imageState = ((ImageStateBindingBase) tourImageFragment.getBinding()).imageState;
        Checks.checkNotNullExpressionValue("binding.imageState", imageState);
        viewArr[1] = imageState;
        List views = CollectionUtils.listOf(viewArr);
        FleetLambdas revealAction = FleetLambdas.revealAnimationAction;
        Checks.checkNotNullParameter("<this>", loadingView);
        ViewPropertyAnimator fadeOut = loadingView.animate().alpha(0.0f)
                .withEndAction(new GoneAnimRunnable(revealAction, views, loadingView, 1));
        Checks.checkNotNullExpressionValue("animate().alpha(0f).with\u2026ity = View.GONE\n        }", fadeOut);
        // Duration and scale are set on the same animator as the fade. Over 500 ms the loading
        // view therefore fades to 0 and scales to 0 on both axes together, and only then does the
        // end action run.
        fadeOut.setDuration(500L).scaleX(0.0f).scaleY(0.0f).start();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowImageCoroutine coroutine = (ShowImageCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


}
