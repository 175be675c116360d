/*
 * Completes the caller's task from a reply that carries only a Status, pairing that status with
 * Boolean.TRUE as the result value.
 */
package moduleinstall.client;

import api.StatusCallbackStub;

import app.common.MapUtils2;

import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

public final class ModuleInstallStatusCallback extends StatusCallbackStub {
    public final CompletionSource completionSource;

    public ModuleInstallStatusCallback(CompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(final Status responseStatus) {
        final Boolean resultValue = Boolean.TRUE;
        MapUtils2.completeTask(responseStatus, resultValue, this.completionSource);
    }
}
