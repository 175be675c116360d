/*
 * Decodes incoming binder transactions on the module install callback interface and dispatches
 * them to the ModuleInstallCallbacks methods. For each code, the arguments are read from the
 * Parcel in order and reading is finished before any handling. Codes 1 and 2 reach
 * onAvailabilityResponse and onInstallResponse. Codes 3 and 4 are read and then refused with
 * UnsupportedOperationException. Any other code returns false without touching the Parcel.
 * Subclasses must supply onInstallResponse, and availability replies are refused unless a subclass
 * overrides them.
 */
package moduleinstall.client;

import android.os.Parcel;

import binder.BaseBinderStub;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import parcel.ParcelReader;

public abstract class ModuleInstallCallbacksStub extends BaseBinderStub implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Nested checks dispatch on the code: 1 is an availability reply, 2 an install reply, 3 an
        // intent reply and 4 a status-only reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }

                    Status deferredStatus = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
                    ParcelReader.finishReading(data);
                    throw new UnsupportedOperationException();
                }

                Status intentStatus = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
                ModuleInstallIntentResponse intentResponse = (ModuleInstallIntentResponse) ParcelReader.readTypedObject(data, ModuleInstallIntentResponse.CREATOR);
                ParcelReader.finishReading(data);
                throw new UnsupportedOperationException();
            }

            // A Parcel is read sequentially, so the Status must be read before the response,
            // matching the order the sender wrote them.
            Status status = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
            ModuleInstallResponse installResponse = (ModuleInstallResponse) ParcelReader.readTypedObject(data, ModuleInstallResponse.CREATOR);
            ParcelReader.finishReading(data);
            this.onInstallResponse(status, installResponse);
        } else {
            Status status = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
            ModuleAvailabilityResponse availabilityResponse = (ModuleAvailabilityResponse) ParcelReader.readTypedObject(data, ModuleAvailabilityResponse.CREATOR);
            ParcelReader.finishReading(data);
            this.onAvailabilityResponse(status, availabilityResponse);
        }

        // Reached only after code 1 or 2 has been handled; returning true tells Binder the
        // transaction was consumed.
        return true;
    }

    @Override
    public void onAvailabilityResponse(Status status, ModuleAvailabilityResponse response) {
        throw new UnsupportedOperationException();
    }
}
