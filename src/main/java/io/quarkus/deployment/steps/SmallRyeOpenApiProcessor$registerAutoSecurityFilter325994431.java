/*
 * Runtime step that stores, under proxykey58, the supplier that autoSecurityFilterSupplier returns
 * for a null argument.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$registerAutoSecurityFilter325994431 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAutoSecurityFilter");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Only the supplier method is called on this recorder; no other value comes from it.
        slots[0] = new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration));
        // No endpoint is secured, so there is no automatic security filter: the supplier gives null.
        context.putValue("proxykey58", ((OpenApiRecorder)slots[0]).autoSecurityFilterSupplier(null));
    }
}
