/*
 * Creates a BannerRecorder over the generated banner runtime config and stores the banner supplier
 * it returns for the given text in the StartupContext under a key for later steps to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] localStorage = new Object[3];
        deploy_0(context, localStorage);
    }

    public void deploy_0(StartupContext context, Object[] localStorage) {
        {
            localStorage[2] = Config.BannerRuntimeConfig;
        }
        {
            BannerRuntimeConfig proxy = (BannerRuntimeConfig) localStorage[2];
            // The config reaches the recorder wrapped in a RuntimeValue rather than passed
            // directly.
            localStorage[0] = new BannerRecorder(new RuntimeValue<>(proxy));
        }
        {
            BannerRecorder recorder = (BannerRecorder) localStorage[0];
            // The banner is one string whose rows are separated by newline characters.
            context.putValue("proxykey27", recorder.provideBannerSupplier(
                    "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
        }
    }
}
