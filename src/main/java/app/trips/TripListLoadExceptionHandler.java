/*
 * Coroutine exception handler for one trip-list load. It turns the failure into a single
 * ErrorStatus posted to the view model's trips LiveData, then requests a new load job for the
 * vehicle and date range it was built with. A TripsEmpty exception also clears tripsById and posts
 * EMPTY without the throwable. Any other exception posts FAILURE carrying the throwable.
 */
package app.trips;

import java.util.Collections;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;

import errors.ErrorStatus;
import errors.Status;

import java.time.LocalDateTime;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class TripListLoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LocalDateTime endDate;
    public final LocalDateTime startDate;
    public final TripListViewModel viewModel;
    public final Integer vehicleId;

    public TripListLoadExceptionHandler( BaseViewModel baseViewModel, TripListViewModel viewModel, Integer vehicleId, LocalDateTime startDate, LocalDateTime endDate ) {
        // Registers under CoroutineExceptionHandler.Key, so a coroutine context holding this
        // element sends its uncaught exceptions to handleException.
        super( CoroutineExceptionHandler.Key );
        this.viewModel = viewModel;
        this.vehicleId = vehicleId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void handleException( @NotNull CoroutineContext context, @NotNull Throwable exception ) {

        if( exception instanceof InternalException.TripsEmpty ) {

            // Empties the id lookup so that it agrees with the empty list posted next.
            viewModel.setTripsById( new LinkedHashMap<>() );
            viewModel.getTrips().postValue( Collections.singletonList( new ErrorStatus( Status.EMPTY, null, 6 ) ) );
        }
        else {

            viewModel.getTrips().postValue( Collections.singletonList( new ErrorStatus( Status.FAILURE, exception, 4 ) ) );
        }

		// Runs for both kinds of failure. processTripsAPIResponse is called again with the same
		// vehicle and dates, and its (not started) job replaces selectedTripsResult.
		viewModel.setSelectedTripsResult( viewModel.processTripsAPIResponse( vehicleId, startDate, endDate ) );
    }
}
