/*
 * Runtime step that configures context propagation on the worker pool read from proxykey40. It
 * then stores under proxykey47 a managed executor built on that same pool, so it must follow the
 * step that stores the pool.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // One recorder instance serves both calls, and configureRuntime runs before the managed
        // executor is created.
        slots[0] = new SmallRyeContextPropagationRecorder();
        // The context manager and the managed executor both run on the worker pool proxykey40.
        ((SmallRyeContextPropagationRecorder)slots[0]).configureRuntime((ExecutorService)context.getValue("proxykey40"), (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey47", ((SmallRyeContextPropagationRecorder)slots[0]).initializeManagedExecutor((ExecutorService)context.getValue("proxykey40")));
    }
}
