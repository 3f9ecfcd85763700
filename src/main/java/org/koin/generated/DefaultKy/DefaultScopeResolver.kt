/*
 * Resolves an AnalyticsStorageBundle from the current container each time this function object is
 * invoked. It tries the container's registry first and, if anything there throws, repeats the same
 * lookup on the registry returned by fallbackRegistry. An instance created by a factory is added
 * to registeredKeys, so a later lookup finds it and does not call the factory again.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object DefaultScopeResolver : () -> AnalyticsStorageBundle {
  public override fun invoke(): AnalyticsStorageBundle {
    // The container is fetched outside runCatching, so a failure here reaches the caller and does
    // not trigger the fallback.
    val container: DependencyContainer = currentContainer()
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", `AnalyticsStorageBundle`::class, "DI CONTAINER", null, 12)
    return runCatching {
      val registry: ServiceRegistry = container.registry
      // The is check also matches subtypes, so the first compatible object in registeredKeys
      // iteration order is returned.
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is AnalyticsStorageBundle })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`AnalyticsStorageBundle`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`AnalyticsStorageBundle`::class.simpleName))
        registry.registeredKeys.add(item)
      }
      (item as? AnalyticsStorageBundle) ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`AnalyticsStorageBundle`::class.simpleName))
    }.getOrElse {
      // The primary lookup failed: retry against the fallback registry
      val registry: ServiceRegistry = fallbackRegistry(container, container)
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is AnalyticsStorageBundle })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`AnalyticsStorageBundle`::class] as Function0<Any?>?)
        // Exceptions thrown inside getOrElse are not caught, so a miss in the fallback registry
        // reaches the caller.
        item = factory?.invoke() ?: throw MissingDependencyException(missingDependencyMessage(`AnalyticsStorageBundle`::class.java))
        registry.registeredKeys.add(item)
      }
      (item as? AnalyticsStorageBundle) ?: throw MissingDependencyException(missingDependencyMessage(`AnalyticsStorageBundle`::class.java))
    }
  }
}
