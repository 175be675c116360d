// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): only the members
// the app calls; it keeps the data it is given and draws it simply.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations. */
public class Easing {
    /** An easing function: progress 0..1 to eased progress. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInSine = input -> (float) (1 - Math.cos(input * Math.PI / 2));
}
