/*
 * Resolves a DependencyProvider3 from the DI container each time it is invoked. It first logs the
 * request. It then checks the root scope's registry for an instance that is already stored, and
 * otherwise runs the registered factory and stores its result. If anything in that lookup throws,
 * the same lookup is repeated on a registry made by createServiceRegistry for the root scope. A
 * failure there propagates as a SidMessageException.
 */
package org.koin.generated.DefaultKy

object ResolveDependencyLambda6 : () -> DependencyProvider3 {
    override fun invoke(): DependencyProvider3 {
        val dependencyProvider = DependencyContainer
        val rootScope = ScopeProvider.rootScope()

        val provider = DependencyProvider3::class

        // This log entry is written on every call, before resolution, whether or not the lookup
        // later succeeds.
        logError(
            message = "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - $provider",
            tag = "DI CONTAINER"
        )

        // runCatching catches any exception from the root lookup, including the not-found
        // SidMessageException, and passes control to getOrElse.
        return Result.runCatching {
            val rootServiceRegistry = dependencyProvider.serviceRegistry(scope = rootScope)
            // A stored instance is preferred. Only when none is found is the factory called, and
            // its result is then added to the registered keys.
            val instance = rootServiceRegistry.getRegisteredKeys().find { instance ->
                instance is DependencyProvider3
            } ?: (rootServiceRegistry.factories[DependencyProvider3::class]?.invoke()
                ?: throw SidMessageException(
                    ServiceRegistry.notFoundMessage(DependencyProvider3::class.simpleName)
                )).also { instance ->
                rootServiceRegistry.getRegisteredKeys().add(instance)
            }
            (instance as? DependencyProvider3) ?: throw SidMessageException(
                ServiceRegistry.notFoundMessage(DependencyProvider3::class.simpleName)
            )
        }.getOrElse {
            // Запасной реестр, если корневой не вернул зависимость
            val fallbackRegistry = createServiceRegistry(rootScope, rootScope)
            // The fallback repeats the root lookup but builds its not-found message through
            // ClassNameHelper, and nothing here catches its exceptions.
            val instance = fallbackRegistry.getRegisteredKeys().find { instance ->
                instance is DependencyProvider3
            } ?: (fallbackRegistry.factories[DependencyProvider3::class]?.invoke()
                ?: throw SidMessageException(
                    ClassNameHelper.simpleNameOf(DependencyProvider3::class.java)
                )).also { instance ->
                fallbackRegistry.getRegisteredKeys().add(instance)
            }
            (instance as? DependencyProvider3) ?: throw SidMessageException(
                ClassNameHelper.simpleNameOf(DependencyProvider3::class.java)
            )
        }
    }
}
