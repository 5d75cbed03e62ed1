/*
 * Exercises a running application end to end over real HTTP. A single instance, started before the
 * tests, serves them all on port 8181 through the shared client. One test launches a separate JVM
 * on port 8182 to check the defaults. The send helper builds each request with no body and
 * optional header name and value pairs. The stop step adds a slow route and fires a request at it,
 * so it relies on every other test having finished against the live instance.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.arc.Arc;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.netty.channel.EventLoopGroup;
import io.vertx.ext.web.Router;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.openapi.OASFilter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program in this JVM through ApplicationImpl, as Quarkus.run does, on port 8181 with CORS on
 * and a shutdown timeout, and stops it when all tests have run.
 */
class ApplicationImplTest {
    /**
     * One client shared by every request, including the asynchronous one issued while stopping.
     */
    static final HttpClient HTTP = HttpClient.newHttpClient();
    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        // Set before ApplicationImpl is built, so its configuration picks them up when start runs.
        System.setProperty("quarkus.http.port", "8181");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.shutdown.timeout", "5s");
        application = new ApplicationImpl();
        // These two arguments are read back later from the container under the
        // CommandLineArguments qualifier.
        application.start(new String[] { "first", "second" });
    }

    @AfterAll
    static void stopWaitsForRequestsInFlight() throws Exception {
        // The route is added to the live Router only after all tests, so it cannot affect them;
        // blockingHandler keeps the one-second sleep off the event loop.
        Arc.container().instance(Router.class).get().get("/slow").blockingHandler(context -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            context.end("done");
        });
        CompletableFuture<HttpResponse<String>> slow = HTTP.sendAsync(
                HttpRequest.newBuilder(URI.create("http://localhost:8181/slow")).build(), HttpResponse.BodyHandlers.ofString());
        // The 300 ms pause lets the request reach the handler before stop is called. Receiving
        // "done" then shows that stop waited the remaining roughly 700 ms, inside the 5 s shutdown
        // timeout.
        Thread.sleep(300);
        application.stop();
        assertEquals("done", slow.get().body());
    }

    static HttpResponse<String> send(int port, String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // headers takes alternating names and values, so callers must pass an even count; with
        // none, the builder is used as is.
        return HTTP.send(headers.length == 0 ? request.build() : request.headers(headers).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void applicationRoutesServeResourcesAndAnswer404Otherwise() throws Exception {
        // Unknown paths give 404, while / and /index.html return the same static body.
        assertEquals(404, send(8181, "GET", "/anything").statusCode());
        assertEquals("hello\n", send(8181, "GET", "/index.html").body());
        assertEquals("hello\n", send(8181, "GET", "/").body());
    }

    @Test
    void corsPreflightIsAnswered() throws Exception {
        // A preflight carries Origin plus the requested method; with CORS on, the origin comes
        // back in the allow-origin header.
        HttpResponse<String> response = send(8181, "OPTIONS", "/anything", "Origin", "http://example.com", "Access-Control-Request-Method", "GET");
        assertEquals("http://example.com", response.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty suffix checks the root health endpoint; each path doubles as the assertion
        // message so a failure names it.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = send(8181, "GET", "/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
        }
    }

    @Test
    void openApiIsYamlUnlessJsonIsAsked() throws Exception {
        // Without a format hint the document is YAML; the .json suffix, the format=json query or
        // the Accept header each switch it to JSON.
        assertTrue(send(8181, "GET", "/q/openapi").body().startsWith("---\nopenapi: 3.0.3"));
        assertTrue(send(8181, "GET", "/q/openapi.yml").body().startsWith("---"));
        assertTrue(send(8181, "GET", "/q/openapi.json").body().startsWith("{"));
        assertTrue(send(8181, "GET", "/q/openapi?format=json").body().startsWith("{"));
        assertTrue(send(8181, "GET", "/q/openapi", "Accept", "application/json").body().startsWith("{"));
        assertEquals("GET, HEAD, OPTIONS", send(8181, "OPTIONS", "/q/openapi").headers().firstValue("Allow").orElse(null));
    }

    @Test
    void containerResolvesSyntheticBeansAndValidator() throws Exception {
        // The injected Vertx must be the very instance the recorder holds, not a second one.
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(io.vertx.core.Vertx.class).get());
        assertNotNull(Arc.container().instance(Router.class).get());
        assertNotNull(Arc.container().instance(io.vertx.mutiny.ext.web.Router.class).get());
        assertNotNull(Arc.container().instance(EventLoopGroup.class, new MainEventLoopGroup.Literal()).get());
        assertNotNull(Arc.container().instance(EventLoopGroup.class, new BossEventLoopGroup.Literal()).get());
        // Getting 42 back proves the executor actually runs tasks, not merely that it resolves.
        assertEquals(42, Arc.container().instance(ManagedExecutor.class).get().supplyAsync(() -> 42).get());
        assertTrue(Arc.container().select(OASFilter.class).isResolvable());
        assertNotNull(Arc.container().instance(BasicAuthenticationMechanism.class).get());
        assertArrayEquals(new String[] { "first", "second" },
                Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {}).get());
        assertNotNull(new ValidatorProvider().validator());
    }

    @Test
    void mainListensWithBannerWithoutCorsAndEndsOnSigterm() throws Exception {
        // Starts Main in a child JVM on this JVM's classpath with only the port set, so CORS keeps
        // its default; stderr is merged into the output read below.
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=8182",
                Main.class.getName()).redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder log = new StringBuilder();
        // Collects startup lines until the listening line or end of stream, so the banner can be
        // checked and the log shown if the check fails.
        for (String line = output.readLine(); line != null && !line.contains("Listening on"); line = output.readLine()) {
            log.append(line).append('\n');
        }
        assertTrue(log.toString().contains("/_/ |_/_/|_/_/|_|"), log.toString());
        HttpResponse<String> preflight = send(8182, "OPTIONS", "/anything", "Origin", "http://example.com", "Access-Control-Request-Method", "GET");
        // A missing allow-origin header shows that CORS is off by default.
        assertTrue(preflight.headers().firstValue("access-control-allow-origin").isEmpty());
        // destroy asks for normal termination, so the child shuts down and logs its stop line,
        // which is then searched for in the remaining output.
        process.toHandle().destroy();
        assertTrue(process.waitFor(10, TimeUnit.SECONDS));
        assertTrue(output.lines().anyMatch(line -> line.contains("http-service stopped in")));
    }
}
