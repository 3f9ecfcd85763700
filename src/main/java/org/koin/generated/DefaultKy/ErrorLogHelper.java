/*
 * Logs a tagged message with an optional throwable at the given level, then returns the factory
 * map from the container's registry.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;

public abstract class ErrorLogHelper {
    public static LinkedHashMap buildLogMap(String tag, String message, Throwable throwable, int level, DependencyContainer container) {
        Logger.log(tag, message, throwable, level);
        return ServiceRegistry.getFactories(DependencyContainer.getRegistry(container));
    }
}
