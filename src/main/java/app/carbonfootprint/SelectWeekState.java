/*
 * Filter for the week preset; ViewStateCollector loads it through PresetRangeAction with preset 1.
 */
package app.carbonfootprint;

public final class SelectWeekState extends FilterState {
   public final Integer id;

   public SelectWeekState(Integer id) {
      this.id = id;
   }

   @Override
   public final Integer getId() {
      return this.id;
   }
}
