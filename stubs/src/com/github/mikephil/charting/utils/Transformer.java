// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): only the members
// the app calls; it keeps the data it is given and draws it simply.
package com.github.mikephil.charting.utils;

/** Turns values (x, y) into pixels of the view port, over the given value ranges. */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f, mXRange = 1f, mYMin = 0f, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    /** pts holds x, y pairs; each pair is replaced by its pixel position. */
    public void pointValuesToPixel(float[] pts) {
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = (pts[i] - mXMin) / mXRange * width;
            pts[i + 1] = height - (pts[i + 1] - mYMin) / mYRange * height;
        }
    }
}
