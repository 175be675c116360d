/*
 * Listens to an Android Animator in one of two roles chosen by callbackType. Type 0 mirrors the
 * animation's run state into the isAnimating live data of the activity's view model: true on
 * start, false on end or cancel. Any other type only runs an optional end callback and ignores
 * start, repeat and cancel. Android calls onAnimationEnd after onAnimationCancel, so a cancelled
 * animation still reaches the end branch.
 */
package app.ixvevia;

import android.animation.Animator;

import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    // 0: target is a IxveViaActivity; otherwise target is an optional end callback.
    public final int callbackType;
    public final Object target;

    public AnimatorCallbacks(int i, Object obj) {
        this.callbackType = i;
        this.target = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.callbackType;
        Object obj = this.target;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                IxveViaActivity ixveViaActivity = (IxveViaActivity) obj;
                int i2 = IxveViaActivity.NO_SELECTION;
                // Setting false here and again in onAnimationEnd after a cancel does no harm; the
                // live data simply gets the same value twice.
                ixveViaActivity.getViewModel4().isAnimating.setValue(Boolean.FALSE);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.callbackType;
        Object obj = this.target;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                IxveViaActivity ixveViaActivity = (IxveViaActivity) obj;
                int i2 = IxveViaActivity.NO_SELECTION;
                ixveViaActivity.getViewModel4().isAnimating.setValue(Boolean.FALSE);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
                // For non-zero types the target must be a Function0 or null, or this cast throws;
                // null just skips the action.
                kotlin.jvm.functions.Function0 onEnd = (kotlin.jvm.functions.Function0) obj;
                if (onEnd != null) {
                    onEnd.invoke();
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Repeats change nothing in either role; only the parameter is checked.
        if (this.callbackType != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.callbackType != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        IxveViaActivity ixveViaActivity = (IxveViaActivity) this.target;
        int i = IxveViaActivity.NO_SELECTION;
        // Paired with the false values set on end and cancel, so the flag stays true only while
        // this animation runs.
        ixveViaActivity.getViewModel4().isAnimating.setValue(Boolean.TRUE);
    }
}
