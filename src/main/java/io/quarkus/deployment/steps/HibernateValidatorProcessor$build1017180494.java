package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Set;

public class HibernateValidatorProcessor$build1017180494 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new HibernateValidatorRecorder();
        slots[1] = Config.LocalesBuildTimeConfig;
        slots[2] = Config.HibernateValidatorBuildTimeConfig;
        // No JSON provider is on the class path, so JSON is not the default media type.
        context.putValue("proxykey42", ((HibernateValidatorRecorder)slots[0]).resteasyConfigSupportSupplier(false));
        // No constrained classes, no built-in constraints in use, no validation.xml and no JPA: the
        // listener stored as proxykey71 builds the validator factory when the bean container starts.
        context.putValue("proxykey71", ((HibernateValidatorRecorder)slots[0]).initializeValidatorFactory(Set.of(), Set.of(), false, false, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (LocalesBuildTimeConfig)slots[1], (HibernateValidatorBuildTimeConfig)slots[2]));
    }
}
