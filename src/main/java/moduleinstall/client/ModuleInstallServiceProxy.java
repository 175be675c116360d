/*
 * Client-side binder proxy for the module install service interface, bound to the same descriptor
 * that ModuleInstallClient looks up.
 */
package moduleinstall.client;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class ModuleInstallServiceProxy extends BaseBinderProxy {
    public ModuleInstallServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
    }
}
