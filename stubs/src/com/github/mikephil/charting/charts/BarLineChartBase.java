// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): only the members
// the app calls; it keeps the data it is given and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.Transformer;

/** A chart with x and y axes. */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mClipValuesToContent = false;
    protected int mGridBackgroundColor = 0xFFF0F0F0;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            // Both y axes get the overall y range of the data, whereas MPAndroidChart computes
            // each axis from the data sets that depend on it.
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        invalidate();
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    /** A transformer over the chart's current value range and size. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // which is ignored: both axes get a new transformer over the data's whole range on every
        // call, whereas MPAndroidChart keeps one transformer per axis.
        Transformer transformer = new Transformer(mViewPortHandler);
        if (mData != null) {
            transformer.prepareMatrixValuePx(mData.getXMin(), mData.getXMax() - mData.getXMin(),
                    mData.getYMax() - mData.getYMin(), mData.getYMin());
        }
        return transformer;
    }

    /**
     * Zoom and scroll are not tracked, so the visible x range is always the data's whole x range,
     * unlike MPAndroidChart, which reads it from the viewport.
     */
    public float getHighestVisibleX() { return mData == null ? 0f : mData.getXMax(); }

    public float getLowestVisibleX() { return mData == null ? 0f : mData.getXMin(); }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }

    public void setClipValuesToContent(boolean enabled) { mClipValuesToContent = enabled; }
}
