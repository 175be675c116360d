/*
 * One binder callback class serves two kinds of request. The kind chosen at construction decides
 * which of the two service replies completes the task; the other reply is refused.
 */
package moduleinstall.client;

import app.common.MapUtils2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import tasks.CompletionSource;

public final class ModuleInstallCallbackAdapter extends ModuleInstallCallbacksStub {
    // 0 completes availability checks, 1 completes install requests.
    public final int kind;
    public final CompletionSource taskSource;

    public ModuleInstallCallbackAdapter(CompletionSource taskSource, int kind) {
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public final void onAvailabilityResponse(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        CompletionSource taskSource;
        // Kind 0 forwards the status and availability response into the task. Any other kind
        // defers to the stub's default, which refuses the reply.
        switch (this.kind) {
            case 0:
                taskSource = this.taskSource;
                MapUtils2.completeTask(status, moduleAvailabilityResponse, taskSource);
                return;
            default:
                super.onAvailabilityResponse(status, moduleAvailabilityResponse);
                throw null;
        }
    }

    @Override
    public final void onInstallResponse(Status status, ModuleInstallResponse moduleInstallResponse) {
        // Only kind 1 completes the task from an install reply; any other kind raises
        // UnsupportedOperationException.
        switch (this.kind) {
            case 1:
                MapUtils2.completeTask(status, moduleInstallResponse, this.taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
