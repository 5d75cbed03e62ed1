/*
 * Completes the HTTP router. It creates the graceful-shutdown handler and stores it under
 * proxykey96, then passes the routers from proxykey54 and proxykey94 with the prefix /q/ to
 * mountFrameworkRouter. Last, it calls finalizeRouter with a one-filter list, the Vert.x supplier,
 * both routers from preinitializeRouter, the config objects and the executor from proxykey40. The
 * routers come from preinitializeRouter and initializeRouter and the executor from
 * ThreadPoolSetup, so those tasks must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] slots = new Object[11];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[9] = Config.HttpBuildTimeConfig;
        slots[10] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig)slots[9], new RuntimeValue((HttpConfiguration)slots[10]));
        // Stored before finalizeRouter so that the same handler can be read back from proxykey96
        // and passed as its GracefulShutdownFilter argument.
        context.putValue("proxykey96", ((VertxHttpRecorder)slots[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder)slots[0]).mountFrameworkRouter((RuntimeValue)context.getValue("proxykey54"), (RuntimeValue)context.getValue("proxykey94"), "/q/");
        // A one-element filter list: the handler from proxykey37, wrapped in a SimpleFilter with
        // priority 300.
        slots[4] = new ArrayList(1);
        slots[2] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)slots[2]).setHandler((Handler)context.getValue("proxykey37"));
        ((Filters.SimpleFilter)slots[2]).setPriority(300);
        ((Collection)slots[4]).add(slots[2]);
        slots[6] = Config.LiveReloadConfig;
        // An empty Optional is passed in that argument's place, next to the literal root path "/",
        // NORMAL mode, false and null.
        slots[7] = Optional.empty();
        slots[8] = Config.ShutdownConfig;
        ((VertxHttpRecorder)slots[0]).finalizeRouter((BeanContainer)context.getValue("proxykey82"), (Consumer)context.getValue("proxykey88"), (List)slots[4], (Supplier)context.getValue("proxykey45"), (LiveReloadConfig)slots[6], (Optional)slots[7], (RuntimeValue)context.getValue("proxykey54"), (RuntimeValue)context.getValue("proxykey55"), "/", LaunchMode.NORMAL, false, null, (GracefulShutdownFilter)context.getValue("proxykey96"), (ShutdownConfig)slots[8], (Executor)context.getValue("proxykey40"));
    }
}
