/*
 * Builds a second router from the Vert.x supplier in proxykey45, stores it under proxykey94 and
 * registers the health and OpenAPI routes on it. It then adds two catch-all routes with order
 * 10001 to the router in proxykey54. Each route is a BasicRoute with a path, handed to addRoute
 * together with a handler and a HandlerType. The six health paths each get a new handler instance,
 * while the four OpenAPI paths share the handler from proxykey60. finalizeRouter later passes
 * proxykey94 with /q/ to mountFrameworkRouter, and proxykey54 must already hold the router from
 * preinitializeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] slots = new Object[40];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[38] = Config.HttpBuildTimeConfig;
        slots[39] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig)slots[38], new RuntimeValue((HttpConfiguration)slots[39]));
        // This router is separate from the one in proxykey54; every health and OpenAPI route below
        // goes on it.
        context.putValue("proxykey94", ((VertxHttpRecorder)slots[0]).initializeRouter((Supplier)context.getValue("proxykey45")));
        slots[2] = new BasicRoute();
        ((BasicRoute)slots[2]).setPath("/health");
        // addRoute receives the route cast to Function, so BasicRoute must implement Function or
        // this cast throws ClassCastException.
        slots[3] = (BasicRoute)slots[2];
        // Each health path gets its own instance of a distinct handler class: /health,
        // /health/live, /health/ready, /health/group, /health/well and /health/started.
        slots[4] = new SmallRyeHealthHandler();
        slots[5] = (SmallRyeHealthHandler)slots[4];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[3], (Handler)slots[5], HandlerType.BLOCKING);
        slots[6] = new BasicRoute();
        ((BasicRoute)slots[6]).setPath("/health/live");
        slots[7] = (BasicRoute)slots[6];
        slots[8] = new SmallRyeLivenessHandler();
        slots[9] = (SmallRyeLivenessHandler)slots[8];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[7], (Handler)slots[9], HandlerType.BLOCKING);
        slots[10] = new BasicRoute();
        ((BasicRoute)slots[10]).setPath("/health/ready");
        slots[11] = (BasicRoute)slots[10];
        slots[12] = new SmallRyeReadinessHandler();
        slots[13] = (SmallRyeReadinessHandler)slots[12];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[11], (Handler)slots[13], HandlerType.BLOCKING);
        slots[14] = new BasicRoute();
        ((BasicRoute)slots[14]).setPath("/health/group");
        slots[15] = (BasicRoute)slots[14];
        slots[16] = new SmallRyeHealthGroupHandler();
        slots[17] = (SmallRyeHealthGroupHandler)slots[16];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[15], (Handler)slots[17], HandlerType.BLOCKING);
        slots[18] = new BasicRoute();
        ((BasicRoute)slots[18]).setPath("/health/well");
        slots[19] = (BasicRoute)slots[18];
        slots[20] = new SmallRyeWellnessHandler();
        slots[21] = (SmallRyeWellnessHandler)slots[20];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[19], (Handler)slots[21], HandlerType.BLOCKING);
        slots[22] = new BasicRoute();
        ((BasicRoute)slots[22]).setPath("/health/started");
        slots[23] = (BasicRoute)slots[22];
        slots[24] = new SmallRyeStartupHandler();
        slots[25] = (SmallRyeStartupHandler)slots[24];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[23], (Handler)slots[25], HandlerType.BLOCKING);
        slots[26] = new BasicRoute();
        ((BasicRoute)slots[26]).setPath("/openapi");
        slots[27] = (BasicRoute)slots[26];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[27], (Handler)context.getValue("proxykey60"), HandlerType.BLOCKING);
        slots[28] = new BasicRoute();
        ((BasicRoute)slots[28]).setPath("/openapi.json");
        slots[29] = (BasicRoute)slots[28];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[29], (Handler)context.getValue("proxykey60"), HandlerType.NORMAL);
        slots[30] = new BasicRoute();
        ((BasicRoute)slots[30]).setPath("/openapi.yaml");
        slots[31] = (BasicRoute)slots[30];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[31], (Handler)context.getValue("proxykey60"), HandlerType.NORMAL);
        slots[32] = new BasicRoute();
        ((BasicRoute)slots[32]).setPath("/openapi.yml");
        slots[33] = (BasicRoute)slots[32];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey94"), (Function)slots[33], (Handler)context.getValue("proxykey60"), HandlerType.NORMAL);
        slots[34] = new BasicRoute();
        ((BasicRoute)slots[34]).setPath("/");
        ((BasicRoute)slots[34]).setOrder(10001);
        slots[35] = (BasicRoute)slots[34];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey54"), (Function)slots[35], (Handler)context.getValue("proxykey92"), HandlerType.NORMAL);
        slots[36] = new BasicRoute();
        ((BasicRoute)slots[36]).setPath("/*");
        ((BasicRoute)slots[36]).setOrder(10001);
        slots[37] = (BasicRoute)slots[36];
        ((VertxHttpRecorder)slots[0]).addRoute((RuntimeValue)context.getValue("proxykey54"), (Function)slots[37], (Handler)context.getValue("proxykey92"), HandlerType.NORMAL);
    }
}
