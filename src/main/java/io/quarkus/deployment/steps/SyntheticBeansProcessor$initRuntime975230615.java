/*
 * Sets up the runtime-init synthetic beans. The two router values under proxykey54 and proxykey55
 * are wrapped as suppliers, and those suppliers and other context values are gathered into a map
 * keyed by bean identifier strings. The map goes to initRuntimeSupplierBeans. It reads proxykey45,
 * proxykey48 and proxykey49, which VertxCoreProcessor.build stores, and the routers that
 * VertxHttpProcessor.preinitializeRouter stores, so both of those tasks must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // Records the step name on the shared context before any recorder call runs.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ArcRecorder();
        // proxykey76 wraps the router from proxykey54 and proxykey77 wraps the one from
        // proxykey55; the map below files them under the Vert.x Router and the Mutiny Router
        // identifiers.
        context.putValue("proxykey76", ((ArcRecorder)slots[0]).createSupplier((RuntimeValue)context.getValue("proxykey54")));
        context.putValue("proxykey77", ((ArcRecorder)slots[0]).createSupplier((RuntimeValue)context.getValue("proxykey55")));
        // The keys are used as they stand, and each value is whatever the context holds for its
        // key, including the raw command-line arguments; the whole map goes to
        // initRuntimeSupplierBeans in one call.
        slots[2] = new HashMap();
        ((Map)slots[2]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey49"));
        ((Map)slots[2]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey45"));
        ((Map)slots[2]).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey77"));
        ((Map)slots[2]).put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey58"));
        ((Map)slots[2]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey47"));
        ((Map)slots[2]).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey76"));
        ((Map)slots[2]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey29"));
        ((Map)slots[2]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map)slots[2]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey48"));
        ((ArcRecorder)slots[0]).initRuntimeSupplierBeans((Map)slots[2]);
    }
}
