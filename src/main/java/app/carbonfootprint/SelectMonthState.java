/*
 * Filter for the month preset; ViewStateCollector loads it through PresetRangeAction with preset
 * 0.
 */
package app.carbonfootprint;

public final class SelectMonthState extends FilterState {
   public final Integer id;

   public SelectMonthState(Integer id) {
      this.id = id;
   }

   @Override
   public final Integer getId() {
      return this.id;
   }
}
