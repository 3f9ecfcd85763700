package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Делегат для разрешения указанной зависимости UiRamStorage
 */
object SingleDependencyLambda : () -> UiRamStorage {
    /**
     * Метод универсального разрешения зависимостей.
     * 1. Логируем запрос
     * 2. Ищем в локальном реестре: готовый экземпляр, иначе фабрика -> реестр -> используем
     * 3. Не удалось -> то же самое в глобальном реестре
     */
    override fun invoke(): UiRamStorage {
        // Проверяем наличие UiRamStorage в контейнере
        val scope: DependencyContainer = defaultContainer()

        // Логируем запрос зависимости
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")

        // Пытаемся получить сервис UiRamStorage
        val resultUiRamStorage: Result<UiRamStorage> = runCatching {
            // Запрашиваем локальный реестр DI контейнера
            val registry: ServiceRegistry = scope.registry
            // The container is fetched from defaultContainer on each invoke, so a replaced default
            // container is picked up on the next call.
            val instance: Any = registry.instances.firstOrNull { it is UiRamStorage }
                ?: ((registry.factories[UiRamStorage::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(UiRamStorage::class.simpleName)))
                    .also { registry.instances.add(it) }
            // A factory result of the wrong type is still stored in instances before this cast
            // fails, so later lookups see it too.
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(UiRamStorage::class.simpleName))
        }

        // Если не удалось получить локально, ищем в глобальном реестре
        val uiRamStorage: UiRamStorage = resultUiRamStorage.recoverCatching {
            // Запрашиваем глобальный реестр
            val registry: ServiceRegistry = globalRegistry(scope, scope)
            // Reached on any local failure, including an exception from the local factory, not
            // only on a missing entry.
            val instance: Any = registry.instances.firstOrNull { it is UiRamStorage }
                ?: ((registry.factories[UiRamStorage::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java)))
                    .also { registry.instances.add(it) }
            // A global failure replaces the local exception; only this one reaches the caller.
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
        }.getOrThrow()

        // The same instance is returned on later calls once it is stored in either registry.
        return uiRamStorage
    }
}
