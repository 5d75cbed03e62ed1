package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown625872565 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ShutdownRecorder(Config.ShutdownConfig);
        // The graceful shutdown filter that finalizeRouter stored as proxykey96 is the one listener: on
        // stop it refuses new requests and waits up to quarkus.shutdown.timeout for those in flight.
        ((ShutdownRecorder)slots[0]).setListeners(List.of((ShutdownListener)context.getValue("proxykey96")));
    }
}
