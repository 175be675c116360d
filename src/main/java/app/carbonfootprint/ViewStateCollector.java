/*
 * Starts the matching data load on MyCarbonFootprintViewModel for each FilterState. create stores
 * the incoming state in L$0, invoke runs the body at once, and invokeSuspend picks a branch by
 * type. A DateRangeState is also saved as the view model's dateFilter and loaded through
 * LoadDataAction. The year, month and week presets load through PresetRangeAction, and any other
 * FilterState subclass changes nothing.
 */
package app.carbonfootprint;

import kotlin.ResultKt;

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.time.LocalDate;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import ui.frame.LoadDataAction;

import kotlin.Unit;

public final class ViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The FilterState passed to create, read back by invokeSuspend.
    */
   public Object L$0;
   public final MyCarbonFootprintViewModel viewModel;

   public ViewStateCollector(MyCarbonFootprintViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ViewStateCollector collector = new ViewStateCollector(this.viewModel, completion);
      collector.L$0 = value;
      return collector;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // The value must be a FilterState, or this cast throws ClassCastException.
      ViewStateCollector collector = (ViewStateCollector)this.create((FilterState)state, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FilterState state = (FilterState)this.L$0;
      MyCarbonFootprintViewModel viewModel = this.viewModel;
      if (state instanceof DateRangeState) {
         DateRangeState range = (DateRangeState)state;
         // Only a custom range updates dateFilter; the presets leave the last range in place.
         viewModel.dateFilter = range;
         LocalDate startDate = range.startDate;
         LocalDate endDate = range.endDate;
         Integer id = state.getId();
         LoadDataAction action = new LoadDataAction(viewModel, startDate, endDate, id, 2);
         // Each action is stored in dataSource before it runs, so the view model holds the latest
         // request even if invoke throws.
         viewModel.dataSource = action;
         action.invoke();
      } else if (state instanceof SelectYearState) {
         Integer id = state.getId();
         // The last argument selects the preset: year 2, month 0, week 1.
         PresetRangeAction action = new PresetRangeAction(viewModel, id, 2);
         viewModel.dataSource = action;
         action.invoke();
      } else if (state instanceof SelectMonthState) {
         Integer id = state.getId();
         PresetRangeAction action = new PresetRangeAction(viewModel, id, 0);
         viewModel.dataSource = action;
         action.invoke();
      } else if (state instanceof SelectWeekState) {
         Integer id = state.getId();
         PresetRangeAction action = new PresetRangeAction(viewModel, id, 1);
         viewModel.dataSource = action;
         action.invoke();
      }

      return Unit.INSTANCE;
   }
}
