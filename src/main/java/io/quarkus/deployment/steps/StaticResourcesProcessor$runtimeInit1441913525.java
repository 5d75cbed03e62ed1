/*
 * Runtime step that lists the files under META-INF/resources in each class path root, whether
 * folder or jar. It turns them into URL paths starting with "/" and passes the set to the static
 * resources recorder, whose route it stores under proxykey88. Any throwable, checked or not,
 * leaves deploy_0 unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class StaticResourcesProcessor$runtimeInit1441913525 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[0] = new StaticResourcesRecorder();
            // The known paths are the files under META-INF/resources on the class path, in folders or
            // in jars; an index.html also stands for its folder.
            Set<String> known = new HashSet<>();
            // getResources gives one URL per class path entry that has the folder; with none, the
            // set stays empty.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/resources"))) {
                // A jar URL is opened as a zip file system to walk its entries; any other URL is
                // taken as a path on the default file system.
                Path root = "jar".equals(url.getProtocol())
                        ? FileSystems.newFileSystem(url.toURI(), Map.of()).getPath("META-INF/resources")
                        : Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    // Each file becomes its path relative to the root with a leading slash, and
                    // backslashes become slashes.
                    files.filter(Files::isRegularFile).map(file -> "/" + root.relativize(file).toString().replace('\\', '/'))
                            .forEach(path -> {
                                known.add(path);
                                if (path.endsWith("/index.html")) {
                                    // For example, docs/index.html adds both /docs/index.html and
                                    // /docs/.
                                    known.add(path.substring(0, path.length() - "index.html".length()));
                                }
                            });
                }
            }
            slots[1] = known;
            // The default route, which finalizeRouter places before the application routes.
            context.putValue("proxykey88", ((StaticResourcesRecorder)slots[0]).start((Set)slots[1]));
        } catch (Throwable undeclared) {
            // rethrow is declared to return RuntimeException only so this throw compiles; it never
            // returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
