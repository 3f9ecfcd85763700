package org.koin.generated.DefaultKy

/**
 * Resolves CoroutineScopes from the root container, not from a passed-in one.
 */
class GlobalDiResolver : () -> CoroutineScopes {
    override fun invoke(): CoroutineScopes {
        val container = ScopeProvider.rootContainer()
        logAdd<CoroutineScopes>()
        return dependencyProvider.fromContainer<CoroutineScopes>(container)
    }
}
