/*
 * Runtime step that computes the number of event loop threads from the Vert.x configuration and
 * stores it under proxykey35.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount24505389 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxCoreRecorder();
        // The shared Vert.x config root, so the count follows its settings.
        slots[1] = Config.VertxConfiguration;
        // The number of I/O threads, read by openSocket.
        context.putValue("proxykey35", ((VertxCoreRecorder)slots[0]).calculateEventLoopThreads((VertxConfiguration)slots[1]));
    }
}
