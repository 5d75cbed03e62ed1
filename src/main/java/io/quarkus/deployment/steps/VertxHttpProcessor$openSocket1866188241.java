/*
 * Starts the HTTP server. startServer gets the Vert.x supplier from proxykey45, the shutdown
 * context, NORMAL mode, a supplier from proxykey35, an empty list and three literal flags. It
 * depends on proxykey45, so VertxCoreProcessor.build must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[6];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Any throwable from config lookup or startServer, checked ones included, passes out
        // unchanged through rethrow, since deploy declares no checked exceptions.
        try {
            slots[4] = Config.HttpBuildTimeConfig;
            slots[5] = Config.HttpConfiguration;
            slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig)slots[4], new RuntimeValue((HttpConfiguration)slots[5]));
            slots[2] = new ArrayList();
            ((VertxHttpRecorder)slots[0]).startServer((Supplier)context.getValue("proxykey45"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.NORMAL, false, true, (Supplier)context.getValue("proxykey35"), (List)slots[2], false);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown whatever its type. The
        // RuntimeException return type only lets the caller write throw rethrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
