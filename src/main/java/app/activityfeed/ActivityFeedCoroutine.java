/*
 * Fills in an activity-feed response with the logged-in user's id and the view model's country
 * name, then launches an ArchiveItemCoroutine with the same view model and response on the view
 * model's scope. create copies the captured response and view model into a fresh instance bound to
 * a new continuation. invoke builds that instance and runs invokeSuspend at once, and
 * invokeSuspend does all its work in one step with no suspension point.
 */
package app.activityfeed;

import async.CoroutineMode;
import async.CoroutineScope;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;
import com.syleno.enduser.network.apimodel.login.LoginModel;
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel;


import ej.SuspendLambda;

import app.country.select.ErrorHandlerElement;

import functions.CoroutineInvoker;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import lang.UnitValue;

import launcher.CoroutineLauncher;

import scopes.ViewModelScopes;

public final class ActivityFeedCoroutine extends SuspendLambda implements CoroutineInvoker {
    public final ActivityFeedResponse response;
    public final ActivityFeedViewModel viewModel;

    public ActivityFeedCoroutine(final ActivityFeedResponse response, final ActivityFeedViewModel viewModel, final Continuation continuation) {
        // The 2 is the arity given to the base suspend lambda, matching invoke's two arguments,
        // the scope and the continuation.
        super(2, continuation);
        this.response = response;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ActivityFeedCoroutine(this.response, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ActivityFeedCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the resumed result carries a failure, so nothing below runs on a failed
        // start.
        ResultKt.throwOnFailure(o);
        final ActivityFeedViewModel viewModel = this.viewModel;
        final ActivityFeedResponse response = this.response;
        // A null response is left unchanged and still handed to the launched coroutine; a missing
        // login model sets the user id to null rather than skipping the assignment.
        if (response != null) {
            final LoginModel loginModel = viewModel.preferencesManager.getLoginModel();
            response.setUser_id(loginModel != null ? loginModel.getOut_user_id() : null);
        }
        if (response != null) {
            response.setCountry(ActivityFeedViewModel.getCountryName(viewModel));
        }
        // The launched child runs under the given error handler element, and this coroutine
        // returns without waiting for it.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), new ErrorHandlerElement(false, viewModel, true, 7), CoroutineMode.DEFAULT, new ArchiveItemCoroutine(false, viewModel, null, this.viewModel, this.response));
        return UnitValue.INSTANCE;
    }
}
