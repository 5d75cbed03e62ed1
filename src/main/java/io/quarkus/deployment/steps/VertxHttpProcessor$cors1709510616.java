/*
 * Runtime step that builds the CORS handler from the HTTP configuration and stores it under
 * proxykey37, null included, for the router step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1709510616 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Filled before slot 0 because the CORS recorder's constructor takes this configuration.
        slots[1] = Config.HttpConfiguration;
        slots[0] = new CORSRecorder((HttpConfiguration)slots[1]);
        // Null unless quarkus.http.cors is true; finalizeRouter then skips the priority 300 filter.
        context.putValue("proxykey37", ((CORSRecorder)slots[0]).corsHandler());
    }
}
