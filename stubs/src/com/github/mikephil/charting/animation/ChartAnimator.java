// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): only the members
// the app calls; it keeps the data it is given and draws it simply.
package com.github.mikephil.charting.animation;

/** Animation phases of a chart (always complete here: drawing is not animated). */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }
}
