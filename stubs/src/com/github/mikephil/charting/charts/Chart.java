// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): only the members
// the app calls; it keeps the data it is given and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view: it keeps the data, the highlighted values and its settings, and draws the data with
 * its renderer.
 */
public abstract class Chart<T extends ChartData> extends ViewGroup {
    protected T mData = null;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;

    public Chart(Context context) { super(context); init(); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() { setWillNotDraw(false); }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return mSelectionListener; }

    public void setMarker(IMarker marker) { mMarker = marker; }

    public IMarker getMarker() { return mMarker; }

    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }

    public DataRenderer getRenderer() { return mRenderer; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    /** No animation here: the chart is drawn at once. */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    public void animateY(int durationMillis) { invalidate(); }

    /**
     * Highlights the entry closest to x in the given data set and, when callListener is set, tells
     * the selection listener.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry entry = null;
        Highlight high = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            IDataSet set = mData.getDataSetByIndex(dataSetIndex);
            entry = set.getEntryForXValue(x, Float.NaN);
            if (entry != null) high = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        }
        mIndicesToHighlight = high == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected(); else mSelectionListener.onValueSelected(entry, high);
        }
        // The marker's content is refreshed here, when a value is highlighted, and onDraw never
        // draws the marker; MPAndroidChart refreshes and draws the marker during each draw pass.
        if (high != null && mMarker != null) mMarker.refreshContent(entry, high);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /**
     * Child views are not laid out here, whereas MPAndroidChart lays each child out over the
     * chart's bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no renderer nothing is drawn, whereas MPAndroidChart shows its no-data
        // text when there is no data; only the renderer's data and extras are drawn, with no axes,
        // legend or description.
        if (mData == null || mRenderer == null) return;
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
    }
}
