/*
 * Runs one startup step: it creates an ArcRecorder, gets a container from it using the shutdown
 * context already held in the StartupContext, and publishes that container under a key. It then
 * puts one earlier-published value into a list and passes the container and list to
 * initBeanContainer, publishing that result under another key. Blocks pass values through the
 * localStorage array and the shared StartupContext, so the keys they read must be present before
 * deploy runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Only slots 0, 2 and 3 are used (recorder, new list, filled list); slot 1 stays empty.
        Object[] localStorage = new Object[4];
        deploy_0(context, localStorage);
    }

    public void deploy_0(StartupContext context, Object[] localStorage) {
        try {
            {
                localStorage[0] = new ArcRecorder();
            }
            {
                Object param = context.getValue("io.quarkus.runtime.ShutdownContext");
                ArcRecorder recorder = (ArcRecorder) localStorage[0];
                context.putValue("proxykey80", recorder.getContainer(((ShutdownContext) param)));
            }
            {
                localStorage[2] = new ArrayList<>(1);
            }
            {
                List result = (List) localStorage[2];
                Object proxy = context.getValue("proxykey71");
                result.add(proxy);
                localStorage[3] = result;
            }
            {
                // Reads back the container stored under the key above instead of keeping a local.
                Object param = context.getValue("proxykey80");
                List param2 = (List) localStorage[3];
                ArcRecorder recorder = (ArcRecorder) localStorage[0];
                context.putValue("proxykey82", recorder.initBeanContainer(((ArcContainer) param), param2));
            }
        } catch (Throwable undeclared) {
            // Passes any failure, checked or not, to the caller unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
