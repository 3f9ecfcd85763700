/*
 * Builds a TrustManagerClientConfigurer by resolving two dependencies, ConfigMarker and then
 * TrustManagerHolder, and passing them to its constructor. Each dependency goes through the same
 * steps. First the request is logged. Then the code looks for an existing instance in the
 * container's registry, or else runs the registered factory and caches its result. If any of that
 * throws, the lookup is repeated against the registry returned by fallbackRegistry. ConfigMarker
 * is always resolved first, so any factory side effects run in that order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class DependencyResolver3(
  private val container: DependencyContainer,
) : () -> TrustManagerClientConfigurer {
  override fun invoke(): TrustManagerClientConfigurer {
    MergedLogHelpers.e(
      "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
      ConfigMarker::class, "DI CONTAINER", null, 12
    )
    // runCatching turns any failure here into a failed Result, which selects the fallback path
    // below. That covers a missing factory, a null factory result, a wrong type, or an exception
    // thrown by the factory itself.
    val configResult = runCatching {
      val registry = container.registry
      // The first registered instance that is a ConfigMarker wins, so an instance of a subtype
      // also satisfies the request.
      var instance: Any? = registry.instances.firstOrNull { it is ConfigMarker }
      if (instance == null) {
        // Factories are keyed by KClass. A missing key yields null, and the null-safe invoke then
        // ends in MissingDependencyException.
        val factory = registry.factories[ConfigMarker::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw MissingDependencyException(
              DependencyRegistry.missingDependencyMessage(ConfigMarker::class.simpleName)
            )
        // Caching the new instance means a later call finds it at the lookup above and does not
        // run the factory again.
        registry.instances.add(instance)
      }
      instance as? ConfigMarker
          ?: throw MissingDependencyException(
            DependencyRegistry.missingDependencyMessage(ConfigMarker::class.simpleName)
          )
    }

    // Falls back to the parent registry when the container itself cannot provide the dependency
    val configMarker = if (configResult.exceptionOrNull() != null) {
      // Errors on this path are not caught, so they leave invoke and no
      // TrustManagerClientConfigurer is built. Their message comes from ClassNameHelper rather
      // than DependencyRegistry.
      val registry = fallbackRegistry(container, container)
      var instance: Any? = registry.instances.firstOrNull { it is ConfigMarker }
      if (instance == null) {
        val factory = registry.factories[ConfigMarker::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw MissingDependencyException(ClassNameHelper.notFoundMessage(ConfigMarker::class.java))
        registry.instances.add(instance)
      }
      instance as? ConfigMarker
          ?: throw MissingDependencyException(ClassNameHelper.notFoundMessage(ConfigMarker::class.java))
    }
    else {
      configResult.getOrThrow()
    }

    MergedLogHelpers.e(
      "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
      TrustManagerHolder::class, "DI CONTAINER", null, 12
    )
    // Same lookup, factory and caching steps as for ConfigMarker, applied to TrustManagerHolder.
    val holderResult = runCatching {
      val registry = container.registry
      var instance: Any? = registry.instances.firstOrNull { it is TrustManagerHolder }
      if (instance == null) {
        val factory = registry.factories[TrustManagerHolder::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw MissingDependencyException(
              DependencyRegistry.missingDependencyMessage(TrustManagerHolder::class.simpleName)
            )
        registry.instances.add(instance)
      }
      instance as? TrustManagerHolder
          ?: throw MissingDependencyException(
            DependencyRegistry.missingDependencyMessage(TrustManagerHolder::class.simpleName)
          )
    }

    val trustManagerHolder = if (holderResult.exceptionOrNull() != null) {
      val registry = fallbackRegistry(container, container)
      var instance: Any? = registry.instances.firstOrNull { it is TrustManagerHolder }
      if (instance == null) {
        val factory = registry.factories[TrustManagerHolder::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw MissingDependencyException(ClassNameHelper.notFoundMessage(TrustManagerHolder::class.java))
        registry.instances.add(instance)
      }
      instance as? TrustManagerHolder
          ?: throw MissingDependencyException(ClassNameHelper.notFoundMessage(TrustManagerHolder::class.java))
    }
    else {
      holderResult.getOrThrow()
    }

    return TrustManagerClientConfigurer(configMarker, trustManagerHolder)
  }
}
