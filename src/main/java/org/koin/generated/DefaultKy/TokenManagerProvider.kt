/*
 * Builds a TokenManager from four dependencies taken from the container. Each lookup first reuses
 * a stored instance of the requested type. Otherwise it creates one from the factory registered
 * for that class and stores it. If the primary registry throws, the same lookup is repeated
 * against fallbackRegistry.
 */
package org.koin.generated.DefaultKy

class TokenManagerProvider(
    private val container: DependencyContainer
) : () -> TokenManager
{
    override operator fun invoke(): TokenManager {
        return TokenManager(
            tokenService = resolve<TokenService>(),
            cache = resolve<CacheRepository>(),
            authFeatures = resolve<AuthFeatureSettings>(),
            coroutineScopes = resolve<CoroutineScopes>()
        )
    }

    private inline fun <reified T : Any> resolve(): T {
        Logger.d("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - ${T::class}")
        // findOrCreate throws SidMessageException when no factory exists, so a missing dependency
        // also falls through to the fallback; only a fallback failure propagates.
        return try {
            container.registry.findOrCreate<T> { ServiceRegistry.missingServiceMessage(T::class.simpleName) }
        } catch (e: Throwable) {
            // The primary lookup failed, so retry against the fallback registry
            fallbackRegistry(container, container).findOrCreate<T> { missingDependencyMessage(T::class.java) }
        }
    }

    private inline fun <reified T : Any> ServiceRegistry.findOrCreate(message: () -> String): T {
        // Matching uses is T, so a stored subtype instance also satisfies the request; the first
        // match wins.
        val instance = registeredKeys.find { it is T } ?: run {
            val createdInstance = factories[T::class]?.invoke()
                ?: throw SidMessageException(message())
            // Storing the new instance makes later lookups of the same type reuse it instead of
            // calling the factory again.
            registeredKeys.add(createdInstance)
            createdInstance
        }
        // Found instances already pass is T, so this cast can fail only when a factory keyed by
        // T::class returned another type.
        return instance as? T ?: throw SidMessageException(message())
    }
}
