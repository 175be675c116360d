/*
 * Builds intents for the app's screens and starts a few of them. Most helpers are static and need
 * only a Context: each makes an explicit intent for one activity and attaches its extras or task
 * flags. openPlayStore and startPaymentFlow start work themselves, while callLoginEraserActivity
 * resets the task to the landing screen. The instance holds the auth preferences and a shared
 * AppUtils.
 */
package app.ui.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;

import checks.Intrinsics;

import com.syleno.enduser.network.apimodel.login.PaymentDetails;
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity;
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisActivity;
import com.syleno.enduser.ui.screens.landing.LandingActivity;
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceActivity;

import kotlinx.coroutines.CoroutineScopeKt;

import app.format.AppUtils;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import launcher.CoroutineLauncher;

import payment.PaymentFlowCallback;

import app.preferences.AuthPreferences;

public final class Navigator {
  public final AuthPreferences preferencesManager;
  public final AppUtils defaultConfig;

    public Navigator(AuthPreferences preferencesManager) {
        Intrinsics.checkNotNullParameter("preferencesManager", preferencesManager);
        this.preferencesManager = preferencesManager;
        // Taken from the shared AppUtils instance rather than passed in.
        defaultConfig = AppUtils.sharedInstance;
    }

    public static Intent createForgotUsernameIntent(Context ctx, ForgotDetailsActivity.Action.ForgotUsername action) {
        Intent intent = new Intent(ctx, ForgotDetailsActivity.class);
        // The action travels as an extra under the "extra.action" key.
        intent.putExtra("extra.action", action);
        return intent;
    }

    public static Intent createGeoFencesPoisIntent(Context ctx, Pair endPointId, Pair simIdentifier) {
        Intent intent = new Intent(ctx, GeoFencesPoisActivity.class);
        // simIdentifier is optional: with null only endPointId becomes an extra, otherwise both
        // pairs go into one bundle.
        intent.putExtras(simIdentifier == null ? BundleKt.bundleOf(endPointId) : BundleKt.bundleOf(endPointId, simIdentifier));
        return intent;
    }

    /**
     * What the splash starts once its checks pass: the landing screen, which signs a stored user
     * back in or offers the login.
     */
    public Intent buildStartIntent(Context ctx) {
        return createLandingIntent(ctx);
    }

    /**
     * After the session ends: the landing screen (where the user signs in again) alone in a new
     * task, so nothing of the old session stays on the back stack.
     */
    public void callLoginEraserActivity(Context ctx) {
        ctx.startActivity(createLandingIntent(ctx));
    }

    public static Intent createLandingIntent(Context ctx) {
        Intent intent = new Intent(ctx, LandingActivity.class);
        // Together the two flags leave the landing screen alone in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createUnavailableServiceIntent(Context context, String str) {
        Intent intent = new Intent(context, UnavailableServiceActivity.class);
        // The service type travels under the "service_type" key, and a null str is still stored
        // under it.
        intent.putExtras(BundleKt.bundleOf(new Pair("service_type", str)));
        return intent;
    }

    // Opens the store app, falling back to the web store when no store app is installed.
    public static void openPlayStore(Context ctx, String deepLink) {
        Intrinsics.checkNotNullParameter("ctx", ctx);
        try {
            String url = "market://" + (deepLink != null ? "details?id=".concat(deepLink) : "");
            Intrinsics.checkNotNullParameter("url", url);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // NEW_TASK lets ctx be any Context, not only an Activity, and the store task is
            // brought to the front and reset if it already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            String url2 = "https://play.google.com/store/apps" + (deepLink != null ? "/details?id=".concat(deepLink) : "");
            Intrinsics.checkNotNullParameter("url", url2);
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url2));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ctx.startActivity(intent2);
        }
    }

    public static void startPaymentFlow(ContextWrapper ctx, PaymentDetails paymentDetails, String str, Function1 onReturnFromFlow, boolean z) {
        // A coroutine is launched on the IO dispatcher whose body only returns Unit; the
        // completion handler then builds a PaymentFlowCallback from all five arguments and runs
        // it. invokeOnCompletion fires on both normal and failed completion, so the flow starts
        // either way, on whatever thread finished the job.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new UnitSuspendLambda(null)).invokeOnCompletion(cause -> { new PaymentFlowCallback(ctx, paymentDetails, str, onReturnFromFlow, z).run(); return Unit.INSTANCE; });
    }
}
