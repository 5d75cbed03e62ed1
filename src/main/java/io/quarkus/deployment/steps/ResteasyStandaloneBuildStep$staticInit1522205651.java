/*
 * Static-init step that creates an empty RESTEasy deployment and passes it, with the root path
 * "/", to the standalone recorder's staticInit; it stores nothing in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;

public class ResteasyStandaloneBuildStep$staticInit1522205651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Config.HttpConfiguration is read here during static init, so it holds the configuration
        // present when ApplicationImpl is loaded.
        slots[0] = new ResteasyStandaloneRecorder(new RuntimeValue(Config.HttpConfiguration));
        // The program has no JAX-RS resources: the deployment is empty and served from the root path.
        slots[1] = new ResteasyDeploymentImpl();
        ((ResteasyStandaloneRecorder)slots[0]).staticInit((ResteasyDeploymentImpl)slots[1], "/");
    }
}
