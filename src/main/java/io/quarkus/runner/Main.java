package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** Starts io.quarkus.runner.ApplicationImpl and waits until it is stopped. */
public class Main {
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
