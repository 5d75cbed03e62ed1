/*
 * Static-init step that collects each ThreadContextProvider and ContextManagerExtension that
 * ServiceLoader finds and passes both lists to configureStaticInit; it stores nothing in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        // The thread context providers and manager extensions that the class path declares as services.
        slots[1] = new ArrayList();
        // ServiceLoader.load uses the thread context class loader and creates each provider as
        // forEach reaches it; with no providers declared, the list stays empty.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List)slots[1])::add);
        slots[2] = new ArrayList();
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List)slots[2])::add);
        ((SmallRyeContextPropagationRecorder)slots[0]).configureStaticInit((List)slots[1], (List)slots[2]);
    }
}
