/*
 * Looks up UiRamStorage in the root dependency container's registry and falls back to a factory
 * when no instance is there. If that first attempt throws for any reason, it repeats the same
 * search on the registry that ResultChain.chain returns for the container.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Фабрика для внедрения зависимости UiRamStorage.
 */
public object UiRamStorageProvider: Function0<UiRamStorage> {
  public override operator fun invoke(): UiRamStorage {
    val container: DependencyContainer = ScopeProvider.rootContainer()
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
    val result = runCatching {
      val registry = DependencyContainer.getRegistry(container)
      // Берётся уже созданный экземпляр, иначе он создаётся фабрикой и сохраняется в реестре
      var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is UiRamStorage }
      if (instance == null) {
        instance = ServiceRegistry.getFactories(registry)[UiRamStorage::class]?.invoke()
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName))
        // Storing the new instance lets later calls find it in the first search, so the factory is
        // not called again.
        ServiceRegistry.getRegisteredKeys(registry).add(instance)
      }
      instance as? UiRamStorage
        ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName))
    }
    // Any failure in the first attempt starts the fallback, including a missing factory or an
    // instance of the wrong type; an exception thrown by the fallback reaches the caller.
    if (result.exceptionOrNull() != null) {
      val registry = ResultChain.chain(container, container)
      var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is UiRamStorage }
      if (instance == null) {
        instance = ServiceRegistry.getFactories(registry)[UiRamStorage::class]?.invoke()
          ?: throw SidMessageException(ServiceMessages.missingServiceMessage(UiRamStorage::class.java))
        ServiceRegistry.getRegisteredKeys(registry).add(instance)
      }
      return instance as? UiRamStorage
        ?: throw SidMessageException(ServiceMessages.missingServiceMessage(UiRamStorage::class.java))
    }
    return result.getOrThrow()
  }
}
