/*
 * Builds an AuthController by resolving its five constructor dependencies from a
 * DependencyContainer, one after another. For each dependency the code scans a store's cached
 * instances, then tries the store's factory map keyed by KClass, caches whatever the factory
 * returns, and casts the result. Any failure in the local-store attempt is caught, and the same
 * steps run again against the store from ContainerLookup.rootStore, whose failures are not caught.
 * Cached instances stay in the stores, so later calls reuse them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be called wherever a
 * no-argument AuthController provider is expected; it keeps only the container it resolves from.
 */
internal class DependencyBundleResolver2(val container: DependencyContainer) : Lambda<AuthController>(0), Function0<AuthController> {
  /**
   * Each call constructs a new AuthController, but its dependencies come from the stores' instance
   * lists, so once cached they are shared across calls. If a later dependency throws, the earlier
   * ones stay cached and no controller is returned.
   */
  override fun invoke(): AuthController {
    // Each dependency is looked up in the container's own store first; on failure the lookup store is searched.
    val p1: AuthStorage = run {
      MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthStorage::class, "DI CONTAINER", null, 12)
      // runCatching captures every Throwable from this block, including a throwing factory, a
      // failed cast of the factory entry and the missing-dependency issue, so any of them leads to
      // the root-store attempt and the original exception is dropped.
      val resolved: Result<AuthStorage> = runCatching {
        val store = DependencyContainer.localStore(container)
        // Uses an is check rather than key equality, so a cached instance of a subtype also
        // matches; with several matches, the earliest added wins.
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is AuthStorage }
        if (instance == null) {
          // Factories are looked up by the exact KClass, unlike the instance scan above.
          val factory = DependencyStore.factories(store)[AuthStorage::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(AuthStorage::class.simpleName))
          // Caching here means the next lookup in this store hits the instance scan instead of
          // running the factory again.
          DependencyStore.instances(store).add(instance)
        }
        instance as? AuthStorage ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(AuthStorage::class.simpleName))
      }
      // Example: AuthStorage is neither cached nor registered locally, so the local attempt throws
      // and the root store is searched. If a factory is present there, the created instance is
      // cached in the root store. On the next invoke the local attempt fails again, but the root
      // scan finds that cached instance.
      if (resolved.exceptionOrNull() != null) {
        // Passes the container as both arguments; the returned store is searched with the same
        // steps as the local one.
        val store = ContainerLookup.rootStore(container, container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is AuthStorage }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[AuthStorage::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(AuthStorage::class.java))
          DependencyStore.instances(store).add(instance)
        }
        instance as? AuthStorage ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(AuthStorage::class.java))
      } else {
        // Reached only on success, so getOrThrow returns the value without throwing.
        resolved.getOrThrow()
      }
    }
    // Same local-then-root resolution as for AuthStorage, applied to GeneralRamStorage.
    val p2: GeneralRamStorage = run {
      MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
      val resolved: Result<GeneralRamStorage> = runCatching {
        val store = DependencyContainer.localStore(container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is GeneralRamStorage }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[GeneralRamStorage::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(GeneralRamStorage::class.simpleName))
          DependencyStore.instances(store).add(instance)
        }
        instance as? GeneralRamStorage ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(GeneralRamStorage::class.simpleName))
      }
      if (resolved.exceptionOrNull() != null) {
        val store = ContainerLookup.rootStore(container, container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is GeneralRamStorage }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[GeneralRamStorage::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(GeneralRamStorage::class.java))
          DependencyStore.instances(store).add(instance)
        }
        instance as? GeneralRamStorage ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(GeneralRamStorage::class.java))
      } else {
        resolved.getOrThrow()
      }
    }
    // Same resolution pattern, for ServiceDefinitionThree.
    val p3: ServiceDefinitionThree = run {
      MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ServiceDefinitionThree::class, "DI CONTAINER", null, 12)
      val resolved: Result<ServiceDefinitionThree> = runCatching {
        val store = DependencyContainer.localStore(container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is ServiceDefinitionThree }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[ServiceDefinitionThree::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(ServiceDefinitionThree::class.simpleName))
          DependencyStore.instances(store).add(instance)
        }
        instance as? ServiceDefinitionThree ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(ServiceDefinitionThree::class.simpleName))
      }
      if (resolved.exceptionOrNull() != null) {
        val store = ContainerLookup.rootStore(container, container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is ServiceDefinitionThree }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[ServiceDefinitionThree::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(ServiceDefinitionThree::class.java))
          DependencyStore.instances(store).add(instance)
        }
        instance as? ServiceDefinitionThree ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(ServiceDefinitionThree::class.java))
      } else {
        resolved.getOrThrow()
      }
    }
    // Same resolution pattern, for ConfigObserver.
    val p4: ConfigObserver = run {
      MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ConfigObserver::class, "DI CONTAINER", null, 12)
      val resolved: Result<ConfigObserver> = runCatching {
        val store = DependencyContainer.localStore(container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is ConfigObserver }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[ConfigObserver::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(ConfigObserver::class.simpleName))
          DependencyStore.instances(store).add(instance)
        }
        instance as? ConfigObserver ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(ConfigObserver::class.simpleName))
      }
      if (resolved.exceptionOrNull() != null) {
        val store = ContainerLookup.rootStore(container, container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is ConfigObserver }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[ConfigObserver::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(ConfigObserver::class.java))
          DependencyStore.instances(store).add(instance)
        }
        instance as? ConfigObserver ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(ConfigObserver::class.java))
      } else {
        resolved.getOrThrow()
      }
    }
    // Same resolution pattern, for AuthAnalyticsReporter, the last dependency resolved.
    val p5: AuthAnalyticsReporter = run {
      MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthAnalyticsReporter::class, "DI CONTAINER", null, 12)
      val resolved: Result<AuthAnalyticsReporter> = runCatching {
        val store = DependencyContainer.localStore(container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is AuthAnalyticsReporter }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[AuthAnalyticsReporter::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(AuthAnalyticsReporter::class.simpleName))
          DependencyStore.instances(store).add(instance)
        }
        instance as? AuthAnalyticsReporter ?: throw DependencyCompositionIssue(message = DependencyStore.missingMessage(AuthAnalyticsReporter::class.simpleName))
      }
      if (resolved.exceptionOrNull() != null) {
        val store = ContainerLookup.rootStore(container, container)
        var instance: Any? = DependencyStore.instances(store).firstOrNull { it is AuthAnalyticsReporter }
        if (instance == null) {
          val factory = DependencyStore.factories(store)[AuthAnalyticsReporter::class] as Function0<*>?
          instance = factory?.invoke() ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(AuthAnalyticsReporter::class.java))
          DependencyStore.instances(store).add(instance)
        }
        instance as? AuthAnalyticsReporter ?: throw DependencyCompositionIssue(message = DependencyErrors.notFound(AuthAnalyticsReporter::class.java))
      } else {
        resolved.getOrThrow()
      }
    }
    // Dependencies are resolved from p1 to p5, so on a first call any factories run in that order
    // before the controller is constructed.
    return AuthController(p1, p2, p3, p4, p5)
  }
}
