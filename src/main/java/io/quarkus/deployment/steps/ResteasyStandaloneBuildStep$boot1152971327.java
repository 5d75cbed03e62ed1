/*
 * Runtime step that starts the RESTEasy deployment set up during static init and builds the Vert.x
 * request handler, stored under proxykey92. It reads proxykey45 and proxykey40, so it must follow
 * the steps that store them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1152971327 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // A new recorder instance, separate from the static-init step's; the two steps share no
        // slot array.
        slots[0] = new ResteasyStandaloneRecorder(new RuntimeValue(Config.HttpConfiguration));
        slots[1] = Config.ResteasyVertxConfig;
        ((ResteasyStandaloneRecorder)slots[0]).start((ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), false);
        // The handler of the "/" and "/*" routes: the deployment of staticInit, on Vert.x proxykey45 and
        // the worker pool proxykey40.
        context.putValue("proxykey92", ((ResteasyStandaloneRecorder)slots[0]).vertxRequestHandler((Supplier)context.getValue("proxykey45"), (Executor)context.getValue("proxykey40"), (ResteasyVertxConfig)slots[1]));
    }
}
