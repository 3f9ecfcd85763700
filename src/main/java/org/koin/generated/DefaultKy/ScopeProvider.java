/*
 * Gives static access to one DependencyContainer: getContainer and every alias below return
 * DependencyContainer.INSTANCE, so all callers share the same container whichever name they use,
 * and no call makes a new one.
 */
package org.koin.generated.DefaultKy;

public abstract class ScopeProvider {
    public static DependencyContainer getContainer() {
        return DependencyContainer.INSTANCE;
    }

    // The same container under the other names its callers use.
    public static DependencyContainer currentScope() { return getContainer(); }
    public static DependencyContainer provideScope() { return getContainer(); }
    public static DependencyContainer current() { return getContainer(); }
    public static DependencyContainer scope() { return getContainer(); }
    public static DependencyContainer getScope() { return getContainer(); }
    public static DependencyContainer rootScope() { return getContainer(); }
    public static DependencyContainer rootContainer() { return getContainer(); }
    public static DependencyContainer currentContainer() { return getContainer(); }
    public static DependencyContainer container() { return getContainer(); }
    /**
     * createRoot builds nothing; like the other aliases, it returns the existing instance.
     */
    public static DependencyContainer createRoot() { return getContainer(); }
    public static DependencyContainer provide() { return getContainer(); }
}
