package app.carbonfootprint;

import java.time.LocalDate;

/**
 * ViewStateCollector stores this range as the view model's date filter before loading it.
 */
public final class DateRangeState extends FilterState {
   public final Integer id;
   public final LocalDate startDate;
   public final LocalDate endDate;

   public DateRangeState(Integer id, LocalDate startDate, LocalDate endDate) {
      super();
      this.id = id;
      this.startDate = startDate;
      this.endDate = endDate;
   }

   /** The same as the constructor (for Kotlin callers that name the arguments, see CarbonFootprintCalls). */
   public static DateRangeState of(Integer id, LocalDate startDate, LocalDate endDate) {
      return new DateRangeState(id, startDate, endDate);
   }

   @Override
   public final Integer getId() {
      return this.id;
   }
}
