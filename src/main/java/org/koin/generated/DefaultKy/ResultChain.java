/*
 * Null-checks the first container, initializes DependencyContainer, then returns the registry of
 * the second container.
 */
package org.koin.generated.DefaultKy;

public abstract class ResultChain {
    public static ServiceRegistry chain(DependencyContainer container, DependencyContainer registry) {
        container.getClass();
        DependencyContainer.initialize();
        return DependencyContainer.getRegistry(registry);
    }
}
