/*
 * Factory that resolves CoroutineScopes from the held container and wraps them in a new
 * StandStorage on every invocation.
 */
package org.koin.generated.DefaultKy

class DependencyResolver11(
    val diContainer: DependencyContainer
) : () -> StandStorage {
    override fun invoke(): StandStorage =
        DiRegistryExtension.get(
            diContainer,
            CoroutineScopes::class,
            diContainer
        ).let {
            StandStorage(coroutineScopes = it)
        }
}
