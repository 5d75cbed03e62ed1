/*
 * Creates the executor for normal launch mode. An ExecutorRecorder built from the thread-pool
 * config runs setupRunTime with the shutdown context and with the thread factory and context
 * handler read from the context. The result is stored under proxykey40, which
 * VertxCoreProcessor.build and VertxHttpProcessor.finalizeRouter read, so this task must run
 * before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.ThreadPoolConfig;
        slots[0] = new ExecutorRecorder((ThreadPoolConfig)slots[2]);
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL here, not read from the context.
        LaunchMode mode = LaunchMode.NORMAL;
        Object threadFactory = context.getValue("proxykey23");
        Object contextHandler = context.getValue("proxykey31");
        context.putValue("proxykey40", ((ExecutorRecorder)slots[0]).setupRunTime((ShutdownContext)shutdownContext, mode, (ThreadFactory)threadFactory, (ContextHandler)contextHandler));
    }
}
