/*
 * Registers the static-init synthetic beans: a one-entry map ties a single bean identifier to the
 * value under proxykey42 and is passed to initStaticSupplierBeans on a new ArcRecorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ArcRecorder();
        // Unlike the runtime step, no suppliers are built here; the context value goes into the
        // map as it is.
        slots[2] = new HashMap();
        ((Map)slots[2]).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey42"));
        ((ArcRecorder)slots[0]).initStaticSupplierBeans((Map)slots[2]);
    }
}
