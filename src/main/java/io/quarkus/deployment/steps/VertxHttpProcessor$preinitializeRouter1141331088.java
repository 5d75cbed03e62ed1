/*
 * Creates the main router and a Mutiny router from it. initializeRouter builds a router from the
 * Vert.x supplier in proxykey45 and stores it under proxykey54, then createMutinyRouter takes that
 * stored value and its result goes to proxykey55. The runtime synthetic beans, the catch-all
 * routes of initializeRouter and finalizeRouter all read these keys, so this task must run before
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpBuildTimeConfig;
        slots[3] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig)slots[2], new RuntimeValue((HttpConfiguration)slots[3]));
        context.putValue("proxykey54", ((VertxHttpRecorder)slots[0]).initializeRouter((Supplier)context.getValue("proxykey45")));
        // Reads proxykey54 back from the context, so the putValue above must come first.
        context.putValue("proxykey55", ((VertxHttpRecorder)slots[0]).createMutinyRouter((RuntimeValue)context.getValue("proxykey54")));
    }
}
