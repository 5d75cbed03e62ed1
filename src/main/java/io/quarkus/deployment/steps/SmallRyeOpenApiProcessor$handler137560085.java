/*
 * Runtime step that builds the OpenAPI handler from the runtime OpenAPI config and stores it under
 * proxykey60 for the router step that runs after it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;

public class SmallRyeOpenApiProcessor$handler137560085 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The recorder gets the runtime HTTP configuration wrapped in a RuntimeValue, while
        // handler gets the OpenAPI config directly.
        slots[0] = new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration));
        slots[1] = Config.OpenApiRuntimeConfig;
        // The one handler behind the four OpenAPI routes that initializeRouter adds.
        context.putValue("proxykey60", ((OpenApiRecorder)slots[0]).handler((OpenApiRuntimeConfig)slots[1]));
    }
}
