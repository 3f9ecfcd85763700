/*
 * Builds a ScopedStorage by resolving a GeneralRamStorage and then a CoroutineScopes from a
 * DependencyContainer. Each lookup first tries the container's own scope, reusing a cached
 * instance of the type or else invoking the factory registered for that class and caching its
 * result. Any exception in that first attempt is swallowed by runCatching and the same lookup is
 * repeated in the scope returned by ScopeLookup.fallbackScope, whose failures propagate. The two
 * resolutions run in order, so a storage failure prevents the scopes lookup.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.internal.Lambda

class ResolveDependenciesLambda(
  val container: DependencyContainer
) : Lambda<ScopedStorage>(0), Function0<ScopedStorage> {
  override fun invoke(): ScopedStorage {
    // Logs the requested class under the DI CONTAINER tag each time before the lookup starts.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
    val generalRamStorage: GeneralRamStorage = runCatching {
      val scope = DependencyContainer.scopeOf(container)
      // The is-check matches subtypes too, and firstOrNull returns the earliest cached match in
      // the scope's instance list.
      var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is GeneralRamStorage }
      if (instance == null) {
        // A missing factory yields null, which becomes a DependencyNotFoundException that
        // runCatching catches and turns into a retry in the fallback scope.
        val factory = DependencyScope.factoriesOf(scope)[GeneralRamStorage::class] as Function0<*>?
        instance = factory?.invoke()
          ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(GeneralRamStorage::class.simpleName))
        // Caching the created instance lets later lookups in this scope reuse it instead of
        // calling the factory again.
        DependencyScope.instancesOf(scope).add(instance)
      }
      // This cast only fails when the factory produced an object of some other type.
      instance as? GeneralRamStorage
        ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(GeneralRamStorage::class.simpleName))
    }.let { result ->
      if (result.exceptionOrNull() != null) {
        // Not resolvable in the container's own scope: retry in the fallback scope
        val scope = ScopeLookup.fallbackScope(container, container)
        var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is GeneralRamStorage }
        if (instance == null) {
          // Unlike the first attempt, failures here are not caught, so invoke exits with
          // DependencyNotFoundException built from DependencyErrors.notRegistered.
          val factory = DependencyScope.factoriesOf(scope)[GeneralRamStorage::class] as Function0<*>?
          instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DependencyErrors.notRegistered(GeneralRamStorage::class.java))
          DependencyScope.instancesOf(scope).add(instance)
        }
        instance as? GeneralRamStorage
          ?: throw DependencyNotFoundException(DependencyErrors.notRegistered(GeneralRamStorage::class.java))
      } else {
        // Only reached on success, so getOrThrow just unwraps the resolved storage.
        result.getOrThrow()
      }
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
    // Same two-scope steps as the storage lookup, with CoroutineScopes as the type.
    val coroutineScopes: CoroutineScopes = runCatching {
      val scope = DependencyContainer.scopeOf(container)
      var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is CoroutineScopes }
      if (instance == null) {
        val factory = DependencyScope.factoriesOf(scope)[CoroutineScopes::class] as Function0<*>?
        instance = factory?.invoke()
          ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(CoroutineScopes::class.simpleName))
        DependencyScope.instancesOf(scope).add(instance)
      }
      instance as? CoroutineScopes
        ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(CoroutineScopes::class.simpleName))
    }.let { result ->
      if (result.exceptionOrNull() != null) {
        val scope = ScopeLookup.fallbackScope(container, container)
        var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is CoroutineScopes }
        if (instance == null) {
          val factory = DependencyScope.factoriesOf(scope)[CoroutineScopes::class] as Function0<*>?
          instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DependencyErrors.notRegistered(CoroutineScopes::class.java))
          DependencyScope.instancesOf(scope).add(instance)
        }
        instance as? CoroutineScopes
          ?: throw DependencyNotFoundException(DependencyErrors.notRegistered(CoroutineScopes::class.java))
      } else {
        result.getOrThrow()
      }
    }
    // Both values are non-null here because every path either yields an instance or throws.
    return ScopedStorage(generalRamStorage, coroutineScopes)
  }
}
