/*
 * Client request that forwards a ConnectionResult to the ServiceClient's resultListener.
 * GmsServiceConnection posts one in a handler message after the service binder is stored, and
 * deliverSuccess reports RESULT_SUCCESS through the same listener.
 */
package app.play.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureHandler extends ClientRequest {

    public final ServiceClient client;

    public ConnectionFailureHandler(ServiceClient client, int requestId) {
        super(client, requestId, null);
        this.client = client;
    }

    @Override
    public final void deliverResult(ConnectionResult result) {
        ServiceClient client = this.client;
        // getClass() here serves only to throw if client is null.
        client.getClass();

        ConnectionResultListener resultListener = client.resultListener;

        resultListener.onResult(result);
        System.currentTimeMillis();
    }

    @Override
    public final boolean deliverSuccess() {
        client.resultListener.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
