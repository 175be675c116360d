/*
 * Coroutine body run for each emitted FleetType. It checks the filter chip that matches the type
 * on the fragment's binding. Then it either refreshes the view model's lists, when a list of that
 * type is already cached, or loads fleet data. create binds a fresh instance to the emitted value,
 * and invoke runs that instance's body at once.
 */
package app.fleet.list;

import com.syleno.enduser.app.datamodel.DataHelper;


import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.databinding.FilterChipsBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FleetTypeSelectedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object fleetType;
   public final VehicleListFragment fragment;

   public FleetTypeSelectedCollector(VehicleListFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      FleetTypeSelectedCollector collector = new FleetTypeSelectedCollector(this.fragment, continuation);
      collector.fleetType = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // invokeSuspend has no suspension point and returns Unit on every path, so invoke returns
      // Unit after the body finishes.
      FleetTypeSelectedCollector collector = (FleetTypeSelectedCollector)this.create((DataHelper.FleetType)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DataHelper.FleetType type = (DataHelper.FleetType)this.fleetType;
      int ordinal = type.ordinal();
      VehicleListFragment fragment = this.fragment;
      // Ordinal 0 checks the second chip and ordinal 1 the first; any other ordinal leaves the
      // chips unchanged.
      switch(ordinal) {
         case 0:
            ((FilterChipsBinding)fragment.getBinding()).mSecondChip.setChecked(true);
            break;
         case 1:
            ((FilterChipsBinding)fragment.getBinding()).mFirstChip.setChecked(true);
            break;
         default:
            break;
      }

      // Reuse the cached list of this type, otherwise load it
      if((List)DataHelper.Companion.getInstance().getFleetList(type) != null) {
         fragment.getFleetViewModel().refreshLists();
      } else {
         // The false argument differs from the menu reload action, which passes true.
         fragment.getFleetViewModel().loadFleetListData(false);
      }

      return Unit.INSTANCE;
   }
}
