/*
 * Keeps the isAnimating flag in the activity's view model false while an animation is paused and
 * sets it back to true once it resumes, complementing the start and end updates made by
 * AnimatorCallbacks type 0.
 */
package app.ixvevia;

import android.animation.Animator;

import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;

public final class AnimatorPauseCallbacks implements Animator.AnimatorPauseListener {
    public final IxveViaActivity activity;

    public AnimatorPauseCallbacks(IxveViaActivity ixveViaActivity) {
        this.activity = ixveViaActivity;
    }

    @Override // android.animation.Animator.AnimatorPauseListener
    public final void onAnimationPause(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        int i = IxveViaActivity.NO_SELECTION;
        // Android sends no end event on pause, so among the shown listeners only this one lowers
        // the flag for a paused animation.
        this.activity.getViewModel4().isAnimating.setValue(Boolean.FALSE);
    }

    @Override // android.animation.Animator.AnimatorPauseListener
    public final void onAnimationResume(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        int i = IxveViaActivity.NO_SELECTION;
        this.activity.getViewModel4().isAnimating.setValue(Boolean.TRUE);
    }
}
