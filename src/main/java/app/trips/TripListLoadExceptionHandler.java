package app.trips;

import androidx.datastore.preferences.protobuf.h_2;

import app.concurrent.ExceptionHandler;
import app.concurrent.ExceptionHandlerKey;
import app.context.BaseContextElement;
import app.context.ExecutionContext;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel;

import errors.ErrorStatus;

import j$.time.LocalDateTime;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Exception handler for trip loading. It keeps the vehicle and date range so the same load can be
 * started again.
 */
public final class TripListLoadExceptionHandler extends BaseContextElement implements ExceptionHandler {
    public final LocalDateTime endDate;
    public final LocalDateTime startDate;
    public final TripListViewModel viewModel;
    public final Integer vehicleId;

    public TripListLoadExceptionHandler( BaseViewModel baseViewModel, TripListViewModel viewModel, Integer vehicleId, LocalDateTime startDate, LocalDateTime endDate ) {
        super( ExceptionHandlerKey.INSTANCE );
        this.viewModel = viewModel;
        this.vehicleId = vehicleId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void handleException( @NotNull ExecutionContext context, @NotNull Throwable exception ) {

        // An empty trip result is reported with a status of its own, and the grouped trips are
        // cleared first.
        if( exception instanceof InternalException.TripsEmpty ) {

            viewModel.groupedTrips = new LinkedHashMap<>();
            viewModel.uiState.k( h_2.j( new ErrorStatus( 4, null, 6 ) ) );
        }
        else {

            // Any other failure is reported with the throwable attached to the status.
            viewModel.uiState.k( h_2.k( new ErrorStatus( 3, exception, 4 ) ) );
        }

		// Runs for both kinds of failure. startLoading is called again with the same vehicle and
		// dates, and its result replaces pendingLoad.
		viewModel.pendingLoad = viewModel.startLoading( vehicleId, startDate, endDate );
    }
}
