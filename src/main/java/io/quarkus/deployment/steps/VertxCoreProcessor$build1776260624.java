/*
 * Sets up the Vert.x core for normal launch mode. configureVertx takes the Vert.x config, the
 * shutdown context, an empty list and the executor from proxykey40, and its result is stored under
 * proxykey45; the main and boss suppliers go to proxykey48 and proxykey49. Every router and server
 * step in this set reads proxykey45, and the runtime synthetic beans read all three keys, so this
 * task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[5];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        slots[2] = Config.VertxConfiguration;
        slots[3] = new ArrayList();
        context.putValue("proxykey45", ((VertxCoreRecorder)slots[0]).configureVertx((VertxConfiguration)slots[2], LaunchMode.NORMAL, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (List)slots[3], (ExecutorService)context.getValue("proxykey40")));
        context.putValue("proxykey48", ((VertxCoreRecorder)slots[0]).mainSupplier());
        context.putValue("proxykey49", ((VertxCoreRecorder)slots[0]).bossSupplier());
    }
}
