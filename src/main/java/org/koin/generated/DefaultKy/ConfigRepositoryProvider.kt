package org.koin.generated.DefaultKy

/**
 * Builds a new ConfigRepository from the given container on each call.
 */
class ConfigRepositoryProvider(
    private val container: DependencyContainer
) : () -> ConfigRepository {
    override fun invoke(): ConfigRepository {
        logAdd<CoroutineScopes>()
        return ConfigRepository(
            dependencyProvider.fromContainer<CoroutineScopes>(container)
        )
    }
}
