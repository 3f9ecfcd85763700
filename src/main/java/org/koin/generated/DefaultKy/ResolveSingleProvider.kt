/*
 * Builds an AuthFeaturesHolder for a given container by resolving its single Dependency and
 * passing it to the constructor. Resolution tries the container's registry first and, on any
 * thrown error, the registry returned by fallbackRegistry. A factory-made instance is stored in
 * registeredKeys and reused by later lookups in that registry.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveSingleProvider(
  val `scope`: DependencyContainer,
) : () -> AuthFeaturesHolder {
  public override fun invoke(): AuthFeaturesHolder {
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", `Dependency`::class, "DI CONTAINER", null, 12)
    val dependency: Dependency = runCatching {
      // Unlike the object resolver, the registry is read inside runCatching, so a failure while
      // reading it also leads to the fallback.
      val registry: ServiceRegistry = scope.registry
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is Dependency })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`Dependency`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`Dependency`::class.simpleName))
        registry.registeredKeys.add(item)
      }
      (item as? Dependency) ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`Dependency`::class.simpleName))
    }.getOrElse {
      // The primary lookup failed: retry against the fallback registry
      val registry: ServiceRegistry = fallbackRegistry(scope, scope)
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is Dependency })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`Dependency`::class] as Function0<Any?>?)
        // Any exception thrown within getOrElse escapes invoke, so the holder is never built when
        // both registries miss.
        item = factory?.invoke() ?: throw MissingDependencyException(missingDependencyMessage(`Dependency`::class.java))
        registry.registeredKeys.add(item)
      }
      (item as? Dependency) ?: throw MissingDependencyException(missingDependencyMessage(`Dependency`::class.java))
    }
    return AuthFeaturesHolder(dependency)
  }
}
