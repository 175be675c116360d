/*
 * Receives an install reply from the module install service over binder. It stores any non-null
 * response in the shared reference and completes the caller's task from the status.
 */
package moduleinstall.client;

import app.common.MapUtils2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import install.InstallProgressListener;

import java.util.concurrent.atomic.AtomicReference;

import tasks.CompletionSource;

public final class InstallResponseCallback extends ModuleInstallCallbacksStub {
    public final AtomicReference responseRef;
    public final CompletionSource completionSource;

    public InstallResponseCallback(final InstallProgressListener finishedListener, final AtomicReference responseRef, final CompletionSource completionSource) {
        this.responseRef = responseRef;
        this.completionSource = completionSource;
    }

    @Override
    public final void onInstallResponse(final Status responseStatus, final ModuleInstallResponse response) {
        // A null response leaves whatever the reference already held.
        if (response != null) {
            this.responseRef.set(response);
        }
        // The task is completed with a null result, so the response object reaches the caller only
        // through responseRef.
        MapUtils2.completeTask(responseStatus, null, this.completionSource);
        if (!responseStatus.Q0() || response != null && response.y) {
            throw new NullPointerException("Listener must not be null");
        }
    }
}
