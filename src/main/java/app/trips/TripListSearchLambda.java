/*
 * Suspend lambda run for each new Triple of start date, end date and vehicle. invoke creates a
 * copy holding the Triple and runs its body at once. If any part of the Triple is null, nothing
 * happens. Otherwise, when the view model holds pending changes, it emits an
 * ActionUnsavedDataChangeWarning whose Bundle keeps the three values under START_DATE, END_DATE
 * and VEHICLE. When there are no pending changes, it updates the range and refreshes the trips
 * directly.
 */
package app.trips;

import androidx.core.os.BundleKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;

import java.time.LocalDateTime;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TripListSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

	public final TripListViewModel viewModel;

	/**
	 * Set only on the copy made by create; an instance built by the constructor alone has null
	 * here and must not run invokeSuspend.
	 */
	public Object filterState;

	/**
	 * @param completion Callback to be notified about successful completion or thrown exception.
	 */
	public TripListSearchLambda( TripListViewModel viewModel, @Nullable Continuation completion ) {

		super( 2, completion );
		this.viewModel = viewModel;
	}

	@Override
	public final @NotNull Continuation create( Object value, @NotNull Continuation completion ) {

		var continuation = new TripListSearchLambda( viewModel, completion );
		continuation.filterState = value;
		return continuation;
	}

	@Override
	public final @Nullable Object invoke( Object value, @Nullable Object completion ) {

		var lambda = ( TripListSearchLambda ) create( ( Triple ) value, ( Continuation ) completion );
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend( unit );
		return unit;
	}

	@Override
	public final @Nullable Object invokeSuspend( @NotNull Object o ) {

		// Rethrows if the resume value is a failed Result, before any state is read.
		ResultKt.throwOnFailure( o );

		@NotNull final var filter = ( Triple< LocalDateTime, LocalDateTime, FleetList > ) this.filterState;

		var startDate = filter.getFirst();
		var endDate = filter.getSecond();
		var vehicle = filter.getThird();

		if( startDate != null && endDate != null && vehicle != null ) {

			// Unsaved selections must be confirmed before the trips are reloaded.
			if( !( ( Map ) viewModel.getUnsavedChanges().getValue() ).isEmpty() ) {

				viewModel.getUiEvent().setValue( new ActionUnsavedDataChangeWarning( BundleKt.bundleOf( new Pair( "START_DATE", startDate ), new Pair( "END_DATE", endDate ), new Pair( "VEHICLE", vehicle ) ) ) );
			}
			else {

				viewModel.updateDatetimeRangeAndRefreshTrips( startDate, endDate, vehicle );
			}
		}

		return Unit.INSTANCE;
	}
}
