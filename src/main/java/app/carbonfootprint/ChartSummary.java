/*
 * Holds a loaded chart: one FootprintChartData per day of the range, plus the response's totals
 * and tree count.
 */
package app.carbonfootprint;

import com.syleno.enduser.network.apimodel.esg.Totals;

import java.util.List;

public final class ChartSummary extends CarbonFootprintState {
   public final List<FootprintChartData> entries;
   public final Totals totals;
   public final int trees;

   public ChartSummary(List<FootprintChartData> entries, Totals totals, int trees) {
      super();
      this.entries = entries;
      this.totals = totals;
      this.trees = trees;
   }
}
