/*
 * Static helper that returns the data currently held by a bar, line, scatter, candle or bubble
 * chart provider.
 */
package chart.util;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public abstract class ChartDataUtils {
    public static ChartData getChartData(BarLineScatterCandleBubbleDataProvider chart) {
        return chart.getData();
    }
}
