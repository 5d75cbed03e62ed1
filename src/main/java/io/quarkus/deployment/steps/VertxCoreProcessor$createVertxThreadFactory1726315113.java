/*
 * Runtime step that builds the worker pool's thread factory for NORMAL launch mode and stores it
 * under proxykey23; it reads nothing from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        // The worker pool's thread factory, read by createExecutor.
        context.putValue("proxykey23", ((VertxCoreRecorder)slots[0]).createThreadFactory(LaunchMode.NORMAL));
    }
}
