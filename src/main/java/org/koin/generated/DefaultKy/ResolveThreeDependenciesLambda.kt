package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Делегат для разрешения зависимостей CacheRepository, ConfigObserver и CoroutineScopes
 * и сборки из них CacheHolder
 */
class ResolveThreeDependenciesLambda(
    @JvmField val container: DependencyContainer,
) : () -> CacheHolder {
    /**
     * Метод универсального разрешения зависимостей.
     * 1. Логируем запрос
     * 2. Ищем в локальном реестре: готовый экземпляр, иначе фабрика -> реестр -> используем
     * 3. Не удалось -> то же самое в глобальном реестре
     */
    override fun invoke(): CacheHolder {
        // Проверяем наличие CacheRepository в контейнере
        // Логируем запрос зависимости
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CacheRepository::class, "DI CONTAINER")

        // Пытаемся получить сервис CacheRepository
        val resultCacheRepository: Result<CacheRepository> = runCatching {
            // Запрашиваем локальный реестр DI контейнера
            val registry: ServiceRegistry = container.registry
            // Only the first registered instance of a matching type is taken, so a subtype
            // registered earlier wins over later ones. A factory result is added to instances, so
            // later calls reuse it instead of calling the factory again.
            val instance: Any = registry.instances.firstOrNull { it is CacheRepository }
                ?: ((registry.factories[CacheRepository::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(CacheRepository::class.simpleName)))
                    .also { registry.instances.add(it) }
            // The factory lookup is keyed by class but its result is not checked before being
            // stored; a factory returning another type is still added to instances and then fails
            // here.
            instance as? CacheRepository
                ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(CacheRepository::class.simpleName))
        }

        // Если не удалось получить локально, ищем в глобальном реестре
        val cacheRepository: CacheRepository = resultCacheRepository
            .recoverCatching {
                // Запрашиваем глобальный реестр
                val registry: ServiceRegistry = globalRegistry(container, container)
                // Any failure in the local lookup, including an exception thrown by a local
                // factory, falls through to this global lookup, not only a missing registration.
                val instance: Any = registry.instances.firstOrNull { it is CacheRepository }
                    ?: ((registry.factories[CacheRepository::class] as Function0<*>?)?.invoke()
                        ?: throw DependencyNotFoundException(missingDependencyMessage(CacheRepository::class.java)))
                        .also { registry.instances.add(it) }
                // If the global lookup also fails, getOrThrow rethrows this global exception and
                // the local one is lost.
                instance as? CacheRepository
                    ?: throw DependencyNotFoundException(missingDependencyMessage(CacheRepository::class.java))
            }.getOrThrow()

        // Проверяем наличие ConfigObserver в контейнере
        // Логируем запрос зависимости
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ConfigObserver::class, "DI CONTAINER")

        // Пытаемся получить сервис ConfigObserver
        val resultConfigObserver: Result<ConfigObserver> = runCatching {
            // Запрашиваем локальный реестр DI контейнера
            val registry: ServiceRegistry = container.registry
            // ConfigObserver is resolved only after CacheRepository succeeded, so a
            // CacheRepository failure stops here with no ConfigObserver factory ever invoked.
            val instance: Any = registry.instances.firstOrNull { it is ConfigObserver }
                ?: ((registry.factories[ConfigObserver::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(ConfigObserver::class.simpleName)))
                    .also { registry.instances.add(it) }
            instance as? ConfigObserver
                ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(ConfigObserver::class.simpleName))
        }

        // Если не удалось получить локально, ищем в глобальном реестре
        val configObserver: ConfigObserver = resultConfigObserver
            .recoverCatching {
                // Запрашиваем глобальный реестр
                val registry: ServiceRegistry = globalRegistry(container, container)
                // A ConfigObserver created here is stored in the global registry, not the local
                // one, so the local registry stays without it and later calls repeat the local
                // miss.
                val instance: Any = registry.instances.firstOrNull { it is ConfigObserver }
                    ?: ((registry.factories[ConfigObserver::class] as Function0<*>?)?.invoke()
                        ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigObserver::class.java)))
                        .also { registry.instances.add(it) }
                instance as? ConfigObserver
                    ?: throw DependencyNotFoundException(missingDependencyMessage(ConfigObserver::class.java))
            }.getOrThrow()

        // Проверяем наличие CoroutineScopes в контейнере
        // Логируем запрос зависимости
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")

        // Пытаемся получить сервис CoroutineScopes
        val resultCoroutineScopes: Result<CoroutineScopes> = runCatching {
            // Запрашиваем локальный реестр DI контейнера
            val registry: ServiceRegistry = container.registry
            // Resolution order is fixed: CacheRepository, ConfigObserver, then CoroutineScopes;
            // factories with side effects run in this order.
            val instance: Any = registry.instances.firstOrNull { it is CoroutineScopes }
                ?: ((registry.factories[CoroutineScopes::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(CoroutineScopes::class.simpleName)))
                    .also { registry.instances.add(it) }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(CoroutineScopes::class.simpleName))
        }

        // Если не удалось получить локально, ищем в глобальном реестре
        val coroutineScopes: CoroutineScopes = resultCoroutineScopes
            .recoverCatching {
                // Запрашиваем глобальный реестр
                val registry: ServiceRegistry = globalRegistry(container, container)
                // Both arguments of globalRegistry are the same container, matching the
                // single-dependency resolver.
                val instance: Any = registry.instances.firstOrNull { it is CoroutineScopes }
                    ?: ((registry.factories[CoroutineScopes::class] as Function0<*>?)?.invoke()
                        ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java)))
                        .also { registry.instances.add(it) }
                // After this check all three values are non-null, since every failing path throws
                // through getOrThrow.
                instance as? CoroutineScopes
                    ?: throw DependencyNotFoundException(missingDependencyMessage(CoroutineScopes::class.java))
            }.getOrThrow()

        // Собираем CacheHolder из полученных зависимостей
        return CacheHolder(
            cacheRepository,
            configObserver,
            coroutineScopes
        )
    }
}
