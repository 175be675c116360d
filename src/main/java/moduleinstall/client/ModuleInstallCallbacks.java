/*
 * Declares the two replies the module install service sends back to the client. One answers an
 * install request and the other an availability check; each pairs a Status with a response object.
 */
package moduleinstall.client;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallbacks extends IInterface {

    void onInstallResponse(Status status, ModuleInstallResponse response);

    void onAvailabilityResponse(Status status, ModuleAvailabilityResponse response);
}
