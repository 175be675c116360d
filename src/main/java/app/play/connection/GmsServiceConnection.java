/*
 * Android ServiceConnection that stores the bound service broker on a ServiceClient and reports
 * events to the client's handler. On connect it reuses or wraps the broker interface under
 * client.lock, then posts message 7 with the request id and a ConnectionFailureHandler. On
 * disconnect it clears the service under the same lock and posts message 6.
 */
package app.play.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final ServiceClient client;
    public final int requestId;

    public GmsServiceConnection(ServiceClient client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onServiceConnected(ComponentName component, IBinder binder) {
        ServiceClient client = this.client;
        if (binder == null) {
            // A null binder is passed to ServiceClient.handleNullBinder, and no message is posted.
            ServiceClient.handleNullBinder(client);
            return;
        }

        synchronized (client.lock) {
            ServiceClient current = this.client;
            // queryLocalInterface returns a local object only when the binder lives in this
            // process. A remote binder yields null and is wrapped in a ServiceBrokerProxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Create ServiceBrokerProxy if not already a ServiceBrokerProxy
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBrokerProxy)) {
                current.service = new ServiceBrokerProxy(binder);
            }
            else {
                current.service = (ServiceBrokerProxy)queryLocalInterface;
            }
        }
        ServiceClient client2 = this.client;
        int requestId = this.requestId;
        client2.getClass();
        ConnectionFailureHandler serviceConnectedHandler = new ConnectionFailureHandler(client2, 0);
        Handler handler = client2.handler;
        // The message is posted after the lock is released, so the handler's thread processes the
        // request outside this callback. arg1 carries the request id and arg2 is -1.
        handler.sendMessage(handler.obtainMessage(7, requestId, -1, serviceConnectedHandler));
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
        synchronized (client.lock) {
            client.service = null;
        }
        Handler handler = client.handler;
        // Here arg2 is 1 and no object is attached to the message.
        handler.sendMessage(handler.obtainMessage(6, this.requestId, 1));
    }
}
