package org.koin.generated.DefaultKy;

public abstract class ScopeProvider {
    /**
     * Always returns the same process-wide container instance.
     */
    public static DependencyContainer getContainer() {
        return DependencyContainer.INSTANCE;
    }
}
