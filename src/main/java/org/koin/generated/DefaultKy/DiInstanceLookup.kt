/*
 * Lazily resolves one CoroutineScopes instance from the current dependency container on first
 * access, after logging the request. It scans the registry's registered keys for an existing
 * instance. If none is found, it invokes the factory registered for the class and adds the result
 * to the keys. If any step throws, the same search runs against the registry from
 * fallbackRegistry, and getOrThrow rethrows if that also fails.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Взять сервис из рабочего контейнера
 *
 * [registry] поиск в карте с фабриками
 *
 */
@Suppress("UNCHECKED_CAST")
private val DiInstanceLookup: CoroutineScopes by lazy {
  val container = DependencyContainer.currentContainer()
  MergedLogHelpers.e(
    "Запрошена зависимость с добавлением в контейнер - ",
    CoroutineScopes::class,
    "DI CONTAINER",
    null,
    12,
  )

  runCatching {
    val registry = container.registry
    var instance: Any? = null

    // The first registered key that is a CoroutineScopes wins, because the key set also stores the
    // instances already built.
    for (key in registry.registeredKeys) {
      if (key is CoroutineScopes) {
        instance = key
        break
      }
    }

    if (instance == null) {
      val factory =
        registry.factories[CoroutineScopes::class] as (() -> Any?)?

      instance = factory?.invoke()
        ?: throw SidMessageException(DependencyRegistry.notFoundMessage(CoroutineScopes::class.simpleName))

      // Adding the built instance lets later scans of this registry find it without calling the
      // factory again.
      registry.registeredKeys.add(instance)
    }

    instance as? CoroutineScopes
      ?: throw SidMessageException(DependencyRegistry.notFoundMessage(CoroutineScopes::class.simpleName))
  }.recover {
    // Fall back to the registry resolved for the current container
    val registry = fallbackRegistry(container, container)
    var instance: Any? = null

    for (key in registry.registeredKeys) {
      if (key is CoroutineScopes) {
        instance = key
        break
      }
    }

    if (instance == null) {
      val factory =
        registry.factories[CoroutineScopes::class] as (() -> Any?)?

      instance = factory?.invoke()
        ?: throw SidMessageException(CoroutineScopes::class.java.className)

      registry.registeredKeys.add(instance)
    }

    instance as? CoroutineScopes
      ?: throw SidMessageException(CoroutineScopes::class.java.className)
  }.getOrThrow()
}
