/*
 * Acts as a coroutine exception handler shared by five view models. Each constructor takes one
 * view model plus one extra value and fixes a case index, two flags and that value.
 * handleException switches on the index and casts the model and argument back to the types that
 * constructor took. Per model it records the failure, logs an analytics event or shows an error
 * state, and two cases then start their load again. It registers under
 * CoroutineExceptionHandler.Key, so a coroutine context holding it uses it for uncaught
 * exceptions.
 */
package app.forms;

import androidx.annotation.NonNull;
import java.util.Collections;

import ui.core.EnumNames;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import model.TourType;
import app.util2.AnalyticsTracker;

import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.data.trips.Trip;
import com.syleno.enduser.ui.base.BaseViewModel;
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel;
import com.syleno.enduser.ui.screens.features.tour.TourViewModel;
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;

import ct.utils.strings.StringRef;

import errors.ErrorStatus;
import errors.Status;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Login case 0: hides the progress dialog and does not forward the error to the view.
     * subUsername may be null; null selects the admin-login event.
     */
    public ViewModelExceptionHandler(BaseViewModel view, LoginViewModel model, final String subUsername) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 0;
        this.showProgress = true;
        this.view = view;
        this.sendErrorMessage = false;
        this.model = model;
        this.argument = subUsername;
    }

    /**
     * Tour case 1: the only constructor that sets sendErrorMessage, so the view also receives the
     * exception.
     */
    public ViewModelExceptionHandler(BaseViewModel view, TourViewModel model, @NonNull final TourType tourType) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 1;
        this.showProgress = true;
        this.view = view;
        this.sendErrorMessage = true;
        this.model = model;
        this.argument = tourType;
    }

    /**
     * Trip status case 2: no progress dialog and no view message; the trip is reused to reload.
     */
    public ViewModelExceptionHandler(BaseViewModel view, LogBookStatusViewModel model, final Trip trip) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 2;
        this.showProgress = false;
        this.view = view;
        this.sendErrorMessage = false;
        this.model = model;
        this.argument = trip;
    }

    /**
     * Licence pay-status case 3: the title is restored on the model after the failure.
     */
    public ViewModelExceptionHandler(BaseViewModel view, LicensesRenewalPayStatusViewModel model, StringRef toolbarTitleRes) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 3;
        this.showProgress = false;
        this.view = view;
        this.sendErrorMessage = false;
        this.model = model;
        this.argument = toolbarTitleRes;
    }

    /**
     * Vehicle picker case 4, handled by the switch's default branch.
     */
    public ViewModelExceptionHandler(BaseViewModel view, VeldeRexViewModel model, final FleetList fleetList) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = 4;
        this.showProgress = false;
        this.view = view;
        this.sendErrorMessage = false;
        this.model = model;
        this.argument = fleetList;
    }

    /**
     * Only the constructors set this, to a value from 0 to 4, and it must match the runtime types
     * of model and argument or the casts below throw ClassCastException.
     */
    public final int caseIndex;
    public final boolean showProgress;
    public final BaseViewModel view;
    public final boolean sendErrorMessage;
    public final BaseViewModel model;
    /**
     * Its runtime type depends on caseIndex: String for 0, TourType for 1, Trip for 2, StringRef
     * for 3 and FleetList for 4.
     */
    public final Object argument;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        switch (this.caseIndex) {
            case 0:
                if (this.showProgress) {
                    view.hideProgressDialog();
                }
                LoginViewModel loginViewModel = ((LoginViewModel) model);
                loginViewModel.exception.setValue(exception);

                String subUsername = (String) argument;
                // A non-null sub-user name logs the failure as "subuserLogin". Null logs it as
                // "adminLogin".
                if (subUsername != null) {
                    EnumNames.initFirebaseSession("apiName", "mobile_login_v2", loginViewModel.application, "subuserLogin", "apifailed");
                } else {
                    EnumNames.initFirebaseSession("apiName", "mobile_login_v2", loginViewModel.application, "adminLogin", "apifailed");
                }
                if (sendErrorMessage) {
                    view.sendErrorMessage(exception);
                }
                break;
            case 1:
                if (showProgress) {
                    view.hideProgressDialog();
                }
                TourViewModel tourViewModel = ((TourViewModel) model);
                // Reports the get_tour_content call as failed (false) under the tour type's name.
                AnalyticsTracker.logApiStatus(tourViewModel.application, ((TourType) argument).getName(), "get_tour_content", false);
                if (sendErrorMessage) {
                    view.sendErrorMessage(exception);
                }
                break;
            case 2:
                if (showProgress) {
                    view.hideProgressDialog();
                }
                LogBookStatusViewModel logBookStatusViewModel = (LogBookStatusViewModel) model;
                // A SessionExpired exception goes to sendErrorMessage. Any other exception
                // replaces the visible items with a single FAILURE ErrorStatus.
                if ((exception instanceof InternalException.SessionExpired)) {
                    logBookStatusViewModel.sendErrorMessage(exception);
                } else {
                    logBookStatusViewModel.visibleItemsLiveData.setValue(Collections.singletonList(new ErrorStatus(Status.FAILURE, exception, 4)));
                }
                // Starts loadTrips again for the same trip and keeps the new job in loadJob.
                logBookStatusViewModel.loadJob = logBookStatusViewModel.loadTrips((Trip) argument);
                Map map = MapsKt.mapOf(new Pair("apiName", "custom_trip_type_status"));
                AnalyticsTracker.logEvent(logBookStatusViewModel.application, "tripTypeStatus", "apifailed", map);
                if (sendErrorMessage) {
                    view.sendErrorMessage(exception);
                }
                break;
            case 3:
                if (showProgress) {
                    view.hideProgressDialog();
                }
                exception.printStackTrace();
                LicensesRenewalPayStatusViewModel licensesRenewalPayStatusViewM = ((LicensesRenewalPayStatusViewModel) model);
                // postValue is used here, so these updates can run on any thread, not only the
                // main thread.
                licensesRenewalPayStatusViewM.mutableLoading.postValue(Boolean.FALSE);
                licensesRenewalPayStatusViewM.mutableTitle.postValue((StringRef) argument);
                licensesRenewalPayStatusViewM.sendErrorMessageV2(exception);
                if (sendErrorMessage) {
                    view.sendErrorMessage(exception);
                }
                break;
            default:
                if (showProgress) {
                    view.hideProgressDialog();
                }
                VeldeRexViewModel veldeRexViewModel = ((VeldeRexViewModel) model);
                if ((exception instanceof InternalException.SessionExpired)) {
                    veldeRexViewModel.sendErrorMessage(exception);
                } else {
                    // Same split as the trip case: session expiry goes to sendErrorMessage, any
                    // other failure becomes a one-item FAILURE list.
                    veldeRexViewModel._vehicleList.postValue(Collections.singletonList(new ErrorStatus(Status.FAILURE, exception, 4)));
                }
                // Starts loadFleet again with the same fleet list and stores the job in loadJob.
                veldeRexViewModel.loadJob = veldeRexViewModel.loadFleet((FleetList) argument);
                if (sendErrorMessage) {
                    view.sendErrorMessage(exception);
                }
                break;
        }
    }
}
