/*
 * Applies one edited Trip to the view model's state. It rebuilds the current trips list with that
 * trip swapped in by id, hands the result to uiState, then merges the trip into selectedTripsState
 * under its id. invoke creates a fresh copy bound to the same view model and trip, runs its body
 * at once and returns Unit. The order matters: the list is published before the selected map
 * changes.
 */
package app.trips;

import androidx.lifecycle.MutableLiveData;

import app.collections.Iterables;
import app.collections.Maps;
import app.concurrent.CoroutineScope;
import ej.SuspendLambda;
import app.functions.CoroutineInvoker;
import app.lang.Pair;
import app.lang.Unit;

import com.syleno.enduser.data.trips.Trip;
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TripUpdateSuspendLambda extends SuspendLambda implements CoroutineInvoker {

	public final TripListViewModel viewModel;

    public final Trip trip;

    /**
     * @param completion Callback to be notified about successful completion or thrown exception.
     */
    public TripUpdateSuspendLambda( TripListViewModel viewModel, Trip trip, @Nullable Continuation completion ) {

        super( 2, completion );
        this.viewModel = viewModel;
        this.trip = trip;
    }

    @Override
    @NotNull
    public final Continuation create( Object value, @NotNull Continuation completion ) {

        return new TripUpdateSuspendLambda( this.viewModel, this.trip, completion );
    }

    @Override
    public final Object invoke( Object value, @Nullable Object completion ) {

        var lambda = ( TripUpdateSuspendLambda ) create( ( CoroutineScope ) value, ( Continuation ) completion );
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend( unit );
        return unit;
    }

    @Override
    public final @Nullable Object invokeSuspend( @NotNull Object o ) {

        ResultKt.throwOnFailure( o );
		MutableLiveData uiState = viewModel.uiState;
		// If this is null, the rebuild is skipped and null is handed to uiState in its place.
		List trips = ( List ) viewModel.trips.d();

		Unit unit = Unit.INSTANCE;
		ArrayList updatedTrips;
		if( trips != null ) {

			Iterable iterable = ( Iterable ) trips;
			updatedTrips = new ArrayList<>( Iterables.sizeOrDefault( iterable ) );

			// Replace the trip with the same id by the updated one.
			for( Object it : iterable ) {

				Object element;
				if( it instanceof Trip ) {

					var tripItem = ( Trip ) it;
					element = tripItem;
					// Ids are compared as numbers, so if several items share the trip's id, each
					// of them is replaced.
					if( tripItem.getTripId() == trip.getTripId() ) {

						element = trip;
					}
				}
				else {

					// A non-Trip element becomes Unit in the copy, so the output keeps the input's
					// length and order.
					element = unit;
				}

				updatedTrips.add( element );
			}
		}
		else {

			updatedTrips = null;
		}

		uiState.l( updatedTrips );

		MutableStateFlow selectedTripsState;
		Object current;
		Map selectedTrips;
		Long tripId;

		// Retry until the selected trips map is replaced without a concurrent change.
        do {

            selectedTripsState = viewModel.selectedTripsState;
            current = selectedTripsState.getValue();
            selectedTrips = ( Map ) current;
			// The id is boxed to serve as the Pair key merged into the selected map.
			tripId = new Long( trip.getTripId() );

        }
                while( !selectedTripsState.compareAndSet( current, Maps.plus( selectedTrips, new Pair( tripId, trip ) ) ) );

        return unit;
    }
}
