/*
 * Holds the configuration objects the startup steps read, in static final fields that the static
 * initializer sets once. That initializer runs the first time any field is read. It registers the
 * built config with the MicroProfile ConfigProviderResolver for the context class loader and fills
 * each root through ConfigInstantiator.handleObject. Finally it sets the locale root by hand.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.configuration.ConfigInstantiator.handleObject;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.Locale;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The config roots the startup steps read, filled from their defaults and from application.properties,
 * system properties and the environment. The runtime config is registered first, so the roots see it.
 */
public class Config {
    /**
     * Each field holds one object, and every step that uses the root reads that same object.
     */
    public static final BannerRuntimeConfig BannerRuntimeConfig;
    public static final ThreadPoolConfig ThreadPoolConfig;
    public static final VertxConfiguration VertxConfiguration;
    public static final HttpBuildTimeConfig HttpBuildTimeConfig;
    public static final HttpConfiguration HttpConfiguration;
    public static final LiveReloadConfig LiveReloadConfig;
    public static final ShutdownConfig ShutdownConfig;
    public static final LogConfig LogConfig;
    public static final LogBuildTimeConfig LogBuildTimeConfig;
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static final OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static final ResteasyVertxConfig ResteasyVertxConfig;
    public static final HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    /**
     * The only root made with its constructor directly; its two fields are set at the end of the
     * static block instead.
     */
    public static final LocalesBuildTimeConfig LocalesBuildTimeConfig = new LocalesBuildTimeConfig();

    static {
        // Built with launch mode NORMAL, the same mode the logging and thread factory steps pass.
        ConfigProviderResolver.instance().registerConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build(),
                Thread.currentThread().getContextClassLoader());
        // Each handleObject call constructs a root and fills it from the registered config, in
        // field order. An exception in any of them fails class initialization, and every later
        // access to Config then throws NoClassDefFoundError.
        BannerRuntimeConfig = handleObject(BannerRuntimeConfig::new);
        ThreadPoolConfig = handleObject(ThreadPoolConfig::new);
        VertxConfiguration = handleObject(VertxConfiguration::new);
        HttpBuildTimeConfig = handleObject(HttpBuildTimeConfig::new);
        HttpConfiguration = handleObject(HttpConfiguration::new);
        LiveReloadConfig = handleObject(LiveReloadConfig::new);
        ShutdownConfig = handleObject(ShutdownConfig::new);
        LogConfig = handleObject(LogConfig::new);
        LogBuildTimeConfig = handleObject(LogBuildTimeConfig::new);
        ConsoleRuntimeConfig = handleObject(ConsoleRuntimeConfig::new);
        OpenApiRuntimeConfig = handleObject(OpenApiRuntimeConfig::new);
        ResteasyVertxConfig = handleObject(ResteasyVertxConfig::new);
        HibernateValidatorBuildTimeConfig = handleObject(HibernateValidatorBuildTimeConfig::new);
        // A <<parent>> root, which ConfigInstantiator refuses: its defaults are the JVM's locale.
        LocalesBuildTimeConfig.defaultLocale = Locale.getDefault();
        // A one-element set holding the JVM's default locale as read at class initialization, so a
        // later Locale.setDefault does not change it.
        LocalesBuildTimeConfig.locales = Set.of(Locale.getDefault());
    }
}
