/*
 * Runtime step that builds the HTTP security recorder from the runtime and build-time HTTP configs
 * and stores what setupBasicAuth returns under proxykey29.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1766469909 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Filled before slot 0 because the recorder's constructor takes this build-time config,
        // which setupBasicAuth is given as well.
        slots[1] = Config.HttpBuildTimeConfig;
        slots[0] = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration), (HttpBuildTimeConfig)slots[1]);
        // The basic authentication mechanism supplier, read by the runtime synthetic bean map.
        context.putValue("proxykey29", ((HttpSecurityRecorder)slots[0]).setupBasicAuth((HttpBuildTimeConfig)slots[1]));
    }
}
