/*
 * Runs the startup steps in two phases over one shared StartupContext. The static initializer runs
 * five steps when the class is loaded. doStart stores the command line arguments and then runs the
 * runtime steps. Each step stores values under keys that later steps read, so the order in each
 * run call is the order they need; moving a step ahead of one whose values it reads breaks that
 * link. doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The program that Quarkus.run starts: the static-init steps run once, when this class is loaded,
 * the runtime steps in doStart, each after the steps that put the values it reads.
 */
public class ApplicationImpl extends Application {
    /**
     * Shared by both phases, so values stored during static init, such as proxykey42 and
     * proxykey71 from the validator step, are still there when doStart runs.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        run(new SmallRyeContextPropagationProcessor$buildStatic1324020204(),
                new HibernateValidatorProcessor$build1017180494(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources1025303321(),
                new ResteasyStandaloneBuildStep$staticInit1522205651());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the steps one after another on the shared context. An exception from a step stops the
     * rest, and when thrown in the static initializer it makes class initialization fail.
     */
    private static void run(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before any runtime step runs, so every step in doStart can read them from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        run(new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new VertxCoreProcessor$executionContextHandler1538142831(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$eventLoopCount24505389(),
                new BlockingOperationControlBuildStep$blockingOP583264779(),
                new SmallRyeContextPropagationProcessor$build1502909918(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1766469909(),
                new SmallRyeOpenApiProcessor$registerAutoSecurityFilter325994431(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SmallRyeOpenApiProcessor$handler137560085(),
                new ResteasyStandaloneBuildStep$boot1152971327(),
                new StaticResourcesProcessor$runtimeInit1441913525(),
                new VertxHttpProcessor$cors1709510616(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown625872565(),
                new VertxHttpProcessor$openSocket1866188241());
        // Reached only after every runtime step has returned; it reports the name from getName.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.8.3.Final",
                "cdi, hibernate-validator, resteasy, smallrye-context-propagation, smallrye-health, smallrye-openapi, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }
}
