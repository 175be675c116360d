/*
 * Binder stub that unpacks an incoming result transaction into a result code and an optional
 * Bundle and passes both to the wrapped ResultReceiver. Descriptor queries are answered directly,
 * and other unknown codes go to Binder's default handling.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int defaultCode = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // Registers this object under the descriptor, so a local lookup with that descriptor
        // returns it directly.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    public IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String cls = IResultReceiver.DESCRIPTOR;
        // Only user-range transaction codes, 1 through 16777215, have their interface token
        // checked. Code 1598968902 lies outside that range and is not checked.
        if (code >= 1) {
            if (code <= 16777215) {
                data.enforceInterface(cls);
            }
        }
        // 1598968902 is the interface descriptor query transaction
        if (code == 1598968902) {
            reply.writeString(cls);
            return true;
        } else if (code != 1) {
            // Any code other than 1 and the descriptor query is passed to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        } else {
            // The leading int is the result code. A zero flag means no Bundle follows, so the
            // Bundle is left null.
            int resultCode = data.readInt();
            Parcelable.Creator creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
            this.receiver.send(resultCode, bundle);
            return true;
        }
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code, data, reply, flags);
    }
}
