/*
 * Resolves GeneralRamStorage, AuthStorage and ConfigObserver from the given container one after
 * another and combines them into a ResolvedTriple. Each type goes through the same two-stage
 * lookup: the container's registry first, then, on any thrown error, the registry returned by
 * fallbackRegistry. Each stage reuses an instance already in registeredKeys and otherwise calls
 * the factory keyed by the type's class, caching its result. The three lookups are independent, so
 * one type can come from the primary registry while another comes from the fallback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveTripleProvider(
  val `scope`: DependencyContainer,
) : () -> ResolvedTriple {
  public override fun invoke(): ResolvedTriple {
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", `GeneralRamStorage`::class, "DI CONTAINER", null, 12)
    val generalRamStorage: GeneralRamStorage = runCatching {
      val registry: ServiceRegistry = scope.registry
      // The is check also matches subtypes, so the first compatible object in registeredKeys is
      // returned.
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is GeneralRamStorage })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`GeneralRamStorage`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`GeneralRamStorage`::class.simpleName))
        // Storing the created instance lets a later lookup in this registry find it instead of
        // calling the factory again.
        registry.registeredKeys.add(item)
      }
      (item as? GeneralRamStorage) ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`GeneralRamStorage`::class.simpleName))
    }.getOrElse {
      // The primary lookup failed: retry against the fallback registry
      val registry: ServiceRegistry = fallbackRegistry(scope, scope)
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is GeneralRamStorage })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`GeneralRamStorage`::class] as Function0<Any?>?)
        // Exceptions here are not caught, so a miss in both registries stops invoke before
        // AuthStorage and ConfigObserver are resolved.
        item = factory?.invoke() ?: throw MissingDependencyException(missingDependencyMessage(`GeneralRamStorage`::class.java))
        registry.registeredKeys.add(item)
      }
      (item as? GeneralRamStorage) ?: throw MissingDependencyException(missingDependencyMessage(`GeneralRamStorage`::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", `AuthStorage`::class, "DI CONTAINER", null, 12)
    // This lookup runs only after GeneralRamStorage succeeded, and that earlier instance stays
    // cached in its registry even if this lookup fails.
    val authStorage: AuthStorage = runCatching {
      val registry: ServiceRegistry = scope.registry
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is AuthStorage })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`AuthStorage`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`AuthStorage`::class.simpleName))
        registry.registeredKeys.add(item)
      }
      (item as? AuthStorage) ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`AuthStorage`::class.simpleName))
    }.getOrElse {
      val registry: ServiceRegistry = fallbackRegistry(scope, scope)
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is AuthStorage })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`AuthStorage`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(missingDependencyMessage(`AuthStorage`::class.java))
        registry.registeredKeys.add(item)
      }
      (item as? AuthStorage) ?: throw MissingDependencyException(missingDependencyMessage(`AuthStorage`::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", `ConfigObserver`::class, "DI CONTAINER", null, 12)
    val configObserver: ConfigObserver = runCatching {
      val registry: ServiceRegistry = scope.registry
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is ConfigObserver })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`ConfigObserver`::class] as Function0<Any?>?)
        // Whether the factory is absent or returns null, the resulting MissingDependencyException
        // is caught by runCatching and the lookup moves to the fallback.
        item = factory?.invoke() ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`ConfigObserver`::class.simpleName))
        registry.registeredKeys.add(item)
      }
      (item as? ConfigObserver) ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(`ConfigObserver`::class.simpleName))
    }.getOrElse {
      val registry: ServiceRegistry = fallbackRegistry(scope, scope)
      var item: Any? = registry.registeredKeys.firstOrNull(predicate={ it is ConfigObserver })
      if (item == null) {
        val factory: Function0<Any?>? = (registry.factories[`ConfigObserver`::class] as Function0<Any?>?)
        item = factory?.invoke() ?: throw MissingDependencyException(missingDependencyMessage(`ConfigObserver`::class.java))
        registry.registeredKeys.add(item)
      }
      (item as? ConfigObserver) ?: throw MissingDependencyException(missingDependencyMessage(`ConfigObserver`::class.java))
    }
    // The arguments are passed in resolution order, and the ResolvedTriple is created only when
    // all three lookups returned an instance.
    return ResolvedTriple(generalRamStorage, authStorage, configObserver)
  }
}
