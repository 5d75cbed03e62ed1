/*
 * Runtime step that gives the blocking-operation recorder's control call a list whose one entry is
 * the Vert.x core recorder's detector; it reads nothing from the startup context and stores
 * nothing in it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP583264779 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        // One slot per recorder; deploy_0 fills them and reads them back by index with casts.
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new BlockingOperationRecorder();
        slots[1] = new VertxCoreRecorder();
        // Blocking is refused on Vert.x I/O threads, so the RESTEasy handler hands requests to workers.
        ((BlockingOperationRecorder)slots[0]).control(List.of(((VertxCoreRecorder)slots[1]).detector()));
    }
}
