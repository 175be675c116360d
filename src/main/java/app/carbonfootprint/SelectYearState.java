/*
 * Filter for the year preset; ViewStateCollector loads it through PresetRangeAction with preset 2.
 */
package app.carbonfootprint;

public final class SelectYearState extends FilterState {
   public final Integer id;

   public SelectYearState(Integer id) {
      this.id = id;
   }

   @Override
   public final Integer getId() {
      return this.id;
   }
}
