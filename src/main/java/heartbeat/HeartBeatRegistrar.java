/*
 * Creates components for the container, with kind picking what is built and the qualifier naming
 * the dependency each one pulls in. Kind 0 wires a HeartBeatController from the Context, the
 * AppHandle persistence key, every registered HeartBeatConsumer, a UserAgentBuilder provider and
 * the executor registered under the qualifier. Kind 1 delegates to the performance registrar and
 * every other kind to the remote config registrar.
 */
package heartbeat;

import android.content.Context;

import androidx.appcompat.widget.f4_2;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import core.AppHandle;

import java.util.concurrent.Executor;

import registry.ComponentFactory;
import registry.Qualifier;

import useragent.UserAgentBuilder;

public final class HeartBeatRegistrar implements ComponentFactory {
    public final int kind;
    public final Qualifier qualifier;

    public HeartBeatRegistrar(Qualifier qualifier, int i) {
        this.kind = i;
        this.qualifier = qualifier;
    }

    @Override
    public final Object create(f4_2 container) {
        Qualifier qualifier = this.qualifier;
        switch (this.kind) {
            case 0:
                return new HeartBeatController((Context) container.a(Context.class), ((AppHandle) container.a(AppHandle.class)).getPersistenceKey(), container.i(HeartBeatConsumer.class), container.e(UserAgentBuilder.class), (Executor) container.c(qualifier));
            case 1:
                return FirebasePerfRegistrar.b(qualifier, container);
            default:
                return RemoteConfigRegistrar.a(qualifier, container);
        }
    }
}
