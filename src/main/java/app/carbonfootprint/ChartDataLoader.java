/*
 * Turns an ESG response into one chart point per calendar day from startDate to endDate, with both
 * ends included, and posts the result, with the response's totals and tree count, to the view
 * model's mutableState. As a Kotlin coroutine lambda, create copies the captured values into a
 * fresh instance and invoke runs its body at once. Response items are first mapped to
 * FootprintChartData, then each day of the range is looked up among them.
 */
package app.carbonfootprint;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import app.datetime.DateFormats;

import kotlin.ResultKt;

import com.syleno.enduser.network.apimodel.esg.Data;
import com.syleno.enduser.network.apimodel.esg.EsgDataRes;
import com.syleno.enduser.network.apimodel.esg.Totals;
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ChartDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LocalDate startDate;
   public final LocalDate endDate;
   public final EsgDataRes esgData;
   public final MyCarbonFootprintViewModel viewModel;

   public ChartDataLoader(LocalDate startDate, LocalDate endDate, EsgDataRes esgData, MyCarbonFootprintViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.startDate = startDate;
      this.endDate = endDate;
      this.esgData = esgData;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ChartDataLoader(this.startDate, this.endDate, this.esgData, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ChartDataLoader loader = (ChartDataLoader)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      ArrayList days = new ArrayList();
      ChronoUnit unit = ChronoUnit.DAYS;
      LocalDate startDate = this.startDate;
      LocalDate endDate = this.endDate;
      // Counts whole days between the dates: 1 to 7 March gives 6, and the loop below then yields
      // 7 points. An end date before the start gives a negative count and an empty list.
      int dayCount = (int)unit.between(startDate, endDate);
      EsgDataRes esgData = this.esgData;
      Iterable<Data> data = (Iterable)esgData.getData();
      // Sizes the list to the item count when data is a Collection, and to 10 otherwise.
      int capacity = CollectionsKt.collectionSizeOrDefault(data, 10);
      ArrayList entries = new ArrayList(capacity);

      for (Data item : data) {
         float co2 = (float)item.getCo2();
         // Days must be in yyyy-MM-dd form; any other text throws a DateTimeParseException out of
         // the coroutine body.
         LocalDate day = LocalDate.parse(item.getDay(), DateFormats.isoDateValue);
         float fuelUsed = (float)item.getFuelUsed();
         entries.add(new FootprintChartData(co2, day, fuelUsed));
      }

      // one entry per day of the range, zero-filled where the response has none
      if (dayCount >= 0) {
         int offset = 0;

         while(true) {
            Iterator iterator = entries.iterator();

            Object match;
            // Searches linearly for the first entry dated startDate plus offset. A later item with
            // the same day is ignored, and items outside the range never appear.
            do {
               if (!iterator.hasNext()) {
                  match = null;
                  break;
               }

               match = iterator.next();
            } while(!((FootprintChartData)match).day.isEqual(startDate.plusDays((long)offset)));

            FootprintChartData found = (FootprintChartData)match;
            if (found != null) {
               match = found;
            } else {
               LocalDate day = startDate.plusDays((long)offset);
               match = new FootprintChartData(0.0F, day, 0.0F);
            }

            days.add(match);
            // The check comes after adding, so the end date itself is included.
            if (offset == dayCount) {
               break;
            }

            ++offset;
         }
      }

      MutableLiveData state = this.viewModel.mutableState;
      List list = CollectionsKt.toList(days);
      Totals totals = esgData.getTotals();
      int trees = esgData.getTrees();
      // postValue delivers on the main thread, so it can be called from here. If several values
      // are posted before delivery, observers see only the last.
      state.postValue(new ChartSummary(list, totals, trees));
      return Unit.INSTANCE;
   }
}
