/*
 * Runtime step that sets up logging from the runtime log config, the build-time log config and the
 * console config, in NORMAL launch mode. It reads the banner value proxykey27 from the startup
 * context and stores nothing back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The console config reaches the recorder wrapped in a RuntimeValue, while the two log
        // configs are passed to initializeLogging as they are.
        slots[0] = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        slots[1] = Config.LogConfig;
        slots[2] = Config.LogBuildTimeConfig;
        // No extra handlers or formatters; the banner supplier proxykey27 is printed once the console
        // handler is set up, so recordBanner must run first.
        ((LoggingSetupRecorder)slots[0]).initializeLogging((LogConfig)slots[1], (LogBuildTimeConfig)slots[2], false, new RuntimeValue(Optional.empty()), List.of(), List.of(), List.of(), (RuntimeValue)context.getValue("proxykey27"), LaunchMode.NORMAL);
    }
}
