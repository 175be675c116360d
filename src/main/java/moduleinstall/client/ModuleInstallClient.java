/*
 * Configures the service connection used for module installation. It names the action and
 * descriptor to bind with, turns the returned binder into a ModuleInstallServiceProxy, and
 * declares the features and minimum version the connection requires. PlayServiceClient drives the
 * connection itself and calls these hooks, using the listeners passed to the constructor.
 */
package moduleinstall.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectedListener;
import api.ConnectionFailedListener;

import app.play.connection.ClientConfig;
import app.play.connection.PlayServiceClient;
import app.util2.ModuleInstallFeatures;

import com.google.android.gms.common.Feature;

public final class ModuleInstallClient extends PlayServiceClient {
    public ModuleInstallClient(Context context, Looper looper, ClientConfig config, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        super(context, looper, 308, config, connectedListener, failedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ModuleInstallServiceProxy proxy;
        // A null binder yields a null interface rather than a proxy.
        if (binder == null) {
            proxy = null;
        } else {
            // When the binder lives in this process and already exposes the interface, that local
            // object is reused. Otherwise, calls go through a new proxy over the remote binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            if (local instanceof ModuleInstallServiceProxy) {
                proxy = (ModuleInstallServiceProxy) local;
            } else {
                proxy = new ModuleInstallServiceProxy(binder);
            }
        }

        return proxy;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return ModuleInstallFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface and ModuleInstallServiceProxy,
        // so that the local lookup and the proxy name the same interface.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean requiresPlayServices() {
        // Returning true makes this client depend on the platform services package being present.
        return true;
    }
}
