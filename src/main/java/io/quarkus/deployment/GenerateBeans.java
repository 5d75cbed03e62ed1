/*
 * Builds the classes of the bean container for a fixed set of beans. main indexes the classes
 * named in BEANS and SYNTHETIC, following superclasses, interfaces and the return types of
 * producer methods until no new name turns up. It then hands the index to the arc BeanProcessor,
 * along with an output that writes files, the annotation transformer and a registrar of synthetic
 * beans. Each synthetic bean's creator is built by supply, which fetches the bean at runtime from
 * ArcRecorder.supplierMap under a key that main derives from the bean's class and qualifier.
 */
package io.quarkus.deployment;

import io.quarkus.arc.processor.AnnotationsTransformer;
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.BuiltinScope;
import io.quarkus.arc.processor.DotNames;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.MethodCreator;
import io.quarkus.gizmo.ResultHandle;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.jandex.AnnotationTarget;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;

/**
 * Build time only, run by Maven after compile with arc-processor on its class path: writes the classes of
 * the bean container and META-INF/services/io.quarkus.arc.ComponentsProvider into the folder given as
 * the first argument.
 */
public class GenerateBeans {
    /** The beans that the health, OpenAPI and RESTEasy handlers and the managed executor look up, and their qualifiers. */
    static final List<String> BEANS = List.of("io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.AsyncHealthCheckFactory", "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory",
            "io.smallrye.health.registry.HealthRegistries", "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest", "io.smallrye.config.inject.ConfigProducer",
            "org.eclipse.microprofile.config.inject.ConfigProperty", "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness", "org.eclipse.microprofile.health.Startup",
            "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider", "io.smallrye.health.api.Wellness",
            "javax.enterprise.inject.Default", "javax.enterprise.inject.Any");

    /**
     * The synthetic beans of both SyntheticBeansProcessor maps: implementation class, qualifier, and bean type
     * if not the class. The arguments' type is the class String[], which a lookup by String[].class matches.
     */
    static final String[][] SYNTHETIC = {
            { "io.netty.channel.EventLoopGroup", "io.quarkus.netty.MainEventLoopGroup" },
            { "io.netty.channel.EventLoopGroup", "io.quarkus.netty.BossEventLoopGroup" },
            { "io.vertx.core.Vertx", null },
            { "io.vertx.ext.web.Router", null },
            { "io.vertx.mutiny.ext.web.Router", null },
            { "org.eclipse.microprofile.openapi.OASFilter", null },
            { "io.smallrye.context.SmallRyeManagedExecutor", null, "org.eclipse.microprofile.context.ManagedExecutor" },
            { "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", null },
            { "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport", null },
            { "java.lang.Object", "io.quarkus.runtime.annotations.CommandLineArguments", "[Ljava.lang.String;" } };

    /**
     * Needs the output folder as args[0] and every named class readable as a .class resource from
     * this class's loader; args[0] is read only after all indexing is done.
     */
    public static void main(String[] args) throws Exception {
        // The listed classes, with their supertypes and the types their producer methods return.
        Indexer indexer = new Indexer();
        // Names still to index: add appends at the tail and pop takes from the head, so types are
        // indexed breadth first, starting with BEANS.
        Deque<String> names = new ArrayDeque<>(BEANS);
        // Filled in SYNTHETIC order, so keys.get(i) in the registrar is the key of SYNTHETIC[i].
        List<String> keys = new ArrayList<>();
        // For the Vertx row the key is io_vertx_core_Vertx_ followed by the 40 hex digits of the
        // SHA-1 of the text []. For the main event loop row the hashed text is
        // [@io.quarkus.netty.MainEventLoopGroup] instead.
        for (String[] bean : SYNTHETIC) {
            names.add(bean[0]);
            if (bean[1] != null) {
                names.add(bean[1]);
            }
            // The key under which the SyntheticBeansProcessor steps put the bean's supplier.
            keys.add(bean[0].replace('.', '_') + "_" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1")
                    .digest((bean[1] == null ? "[]" : "[@" + bean[1] + "]").getBytes(StandardCharsets.UTF_8))));
        }
        // add returns false for a repeat, so a type reached many times, such as java.lang.Object,
        // is read once, and the loop ends when no new name appears.
        Set<String> indexed = new HashSet<>();
        while (!names.isEmpty()) {
            String name = names.pop();
            if (indexed.add(name)) {
                // The name becomes a resource path, for example io.vertx.core.Vertx to
                // io/vertx/core/Vertx.class; the stream is closed after indexing.
                try (InputStream in = GenerateBeans.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    ClassInfo type = indexer.index(in);
                    // java.lang.Object has a null superName, which ends each superclass chain.
                    if (type.superName() != null) {
                        names.add(type.superName().toString());
                    }
                    type.interfaceNames().forEach(interfaceName -> names.add(interfaceName.toString()));
                    // A type variable names no class file that could be loaded, so such return
                    // types are not queued.
                    type.methods().stream().filter(method -> method.hasAnnotation(DotNames.PRODUCES)
                            && method.returnType().kind() != Type.Kind.TYPE_VARIABLE)
                            .forEach(method -> names.add(method.returnType().name().toString()));
                }
            }
        }
        File out = new File(args[0]);
        // Service provider files go to META-INF/services/ plus the name, under the output folder;
        // every other resource is written as its name plus .class.
        ResourceOutput output = resource -> {
            File file = new File(out, resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER
                    ? "META-INF/services/" + resource.getName()
                    : resource.getName() + ".class");
            // Files.write does not create folders, so the parents are made first; an existing file
            // is truncated and overwritten.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), resource.getData());
        };
        // Its constructor injects its arguments, which a normal scoped bean's client proxy can't have.
        AnnotationsTransformer singletonDocumentService = AnnotationsTransformer.builder().appliesTo(AnnotationTarget.Kind.CLASS)
                .when(context -> context.getTarget().asClass().name().toString().equals(BEANS.get(4)))
                .transform(context -> context.transform().remove(annotation -> annotation.name().equals(DotNames.APPLICATION_SCOPED))
                        .add(DotNames.SINGLETON).done());
        // One singleton bean per SYNTHETIC row. Its type comes from column 2 when the row has
        // three entries and from column 0 otherwise, and column 1, if set, is its qualifier. The
        // ManagedExecutor row thus gives a bean of class SmallRyeManagedExecutor with type
        // ManagedExecutor and no qualifier.
        BeanRegistrar synthetic = context -> {
            for (int i = 0; i < SYNTHETIC.length; i++) {
                String[] bean = SYNTHETIC[i];
                // Copied to a local so the creator lambda captures an effectively final value; i
                // changes as the loop runs.
                String key = keys.get(i);
                BeanConfigurator<Object> configurator = context.configure(DotName.createSimple(bean[0]))
                        .types(Type.create(DotName.createSimple(bean.length > 2 ? bean[2] : bean[0]), Type.Kind.CLASS))
                        .scope(BuiltinScope.SINGLETON.getInfo()).creator(method -> supply(method, key));
                if (bean[1] != null) {
                    configurator.addQualifier(DotName.createSimple(bean[1]));
                }
                configurator.done();
            }
        };
        // The index is completed only after every class is read; process then writes all classes
        // and the service file through output.
        BeanProcessor.builder().setBeanArchiveIndex(indexer.complete()).setOutput(output)
                .addAnnotationTransformer(singletonDocumentService).addBeanRegistrar(synthetic).build().process();
    }

    /** The creator's body: return ArcRecorder.supplierMap.get(key).get(). */
    static void supply(MethodCreator method, String key) {
        // The map is read when the creator runs, not at build time, so the runtime steps must have
        // stored the supplier under this key before the bean is first created.
        ResultHandle suppliers = method.readStaticField(FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class));
        ResultHandle supplier = method.invokeInterfaceMethod(MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class),
                suppliers, method.load(key));
        method.returnValue(method.invokeInterfaceMethod(MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
    }
}
