/*
 * Draws a scaled copy of one bitmap centred on each highlighted point of a line chart, on top of
 * what the stock line renderer draws. drawExtras lets the base renderer draw first. It then builds
 * one resized icon per data set and, for each highlight, maps the entry's values to screen pixels
 * through the transformer of that data set's axis.
 */
package app.carbonfootprint;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BitmapHighlightRenderer extends LineChartRenderer {
   public final LineChart chart;
   public final Bitmap icon;

   public BitmapHighlightRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, Bitmap icon) {
      super(chart, animator, viewPortHandler);
      this.chart = chart;
      this.icon = icon;
   }

   @Override
   public final void drawExtras(Canvas canvas) {
      super.drawExtras(canvas);
      LineChart chart = this.chart;
      Highlight[] highlighted = chart.getHighlighted();
      if (highlighted == null) {
         return;
      }

      // The y value is multiplied by the animator's y phase so the icon follows the line while it
      // animates in; for example, y 8 at phase 0.5 is drawn at the pixel for 4.
      float phaseY = this.mAnimator.getPhaseY();
      float[] point = new float[]{0.0F, 0.0F};
      ChartData lineData = this.mChart.getLineData();
      List<ILineDataSet> dataSets = this.mChart.getLineData().getDataSets();
      Bitmap[] bitmaps = new Bitmap[dataSets.size()];
      float[] halfSizes = new float[dataSets.size()];
      int size = dataSets.size();

      // one scaled copy of the icon per data set, sized from its circle radius
      for(int index = 0; index < size; ++index) {
         ILineDataSet dataSet = dataSets.get(index);
         // A circle radius of 4 gives a 40-pixel icon and a half size of 20. The (int) cast
         // truncates, so radius 2.55 gives 25 pixels while the offset stays 12.75.
         float iconSize = dataSet.getCircleRadius() * 10;
         halfSizes[index] = iconSize / 2.0F;
         int pixels = (int)iconSize;
         Bitmap bitmap = Bitmap.createScaledBitmap(this.icon, pixels, pixels, false);
         bitmaps[index] = bitmap;
      }

      int count = highlighted.length;

      for(int index = 0; index < count; ++index) {
         Highlight highlight = highlighted[index];
         // This index addresses both the chart data and the bitmaps array, which line up because
         // both were built from the same data set list.
         int dataSetIndex = highlight.getDataSetIndex();
         ILineDataSet dataSet = (ILineDataSet)lineData.getDataSetByIndex(dataSetIndex);
         Transformer transformer = chart.getTransformer(dataSet.getAxisDependency());
         if (dataSet.isHighlightEnabled()) {
            Entry entry = dataSet.getEntryForXValue(highlight.getX(), highlight.getY());
            // Skips a null entry and any entry that fails the base renderer's x-bounds check.
            if (this.isInBoundsX(entry, dataSet)) {
               point[0] = entry.getX();
               point[1] = entry.getY() * phaseY;
               transformer.pointValuesToPixel(point);
               Bitmap bitmap = bitmaps[dataSetIndex];
               Intrinsics.checkNotNull(bitmap);
               // Subtracting half the icon size centres the bitmap on the point.
               canvas.drawBitmap(bitmap, point[0] - halfSizes[dataSetIndex], point[1] - halfSizes[dataSetIndex], this.mRenderPaint);
            }
         }
      }

   }
}
