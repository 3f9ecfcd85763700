/*
 * Assembles an AppTokenChecker by resolving seven dependencies one after another and passing them
 * to its constructor in a fixed order. Each dependency goes through the same two-stage lookup:
 * first container.registry, and if anything in that stage throws, a registry obtained from
 * ResultChain.chain. Both stages search the already-registered instances before calling a factory,
 * and a factory result is added to registeredKeys. Because of that shared collection, later
 * lookups can reuse objects created by earlier ones. A dependency that neither stage can supply
 * ends invoke with a SidMessageException.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Builds an [AppTokenChecker], resolving each dependency from the container's registry
 * and falling back to the chained registry when the direct lookup fails.
 */
class AppTokenCheckerProvider(@JvmField val container: DependencyContainer) : () -> AppTokenChecker {
  /**
   * Resolves in declaration order, so a failure on a later dependency leaves instances already
   * added to registeredKeys by earlier factory calls in place.
   */
  override fun invoke(): AppTokenChecker {
    // Logs a fixed message together with the requested class before each lookup; the same call
    // precedes every dependency below.
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        CacheHolder::class)
    // runCatching catches any Throwable from this block, so a factory that throws also sends
    // control to the getOrElse fallback, not only a missing entry.
    val cacheHolder: CacheHolder = runCatching {
      // Primary stage reads the container's own registry, which is the same object the fallback
      // does not use.
      val registry = container.registry
      // Existing instances win over factories; a factory is only called when no registered key is
      // a CacheHolder, and its product is added so the next request finds it.
      val instance = registry.registeredKeys.firstOrNull { it is CacheHolder }
          ?: registry.factories[CacheHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(CacheHolder::class.java.simpleName))
      // The firstOrNull branch already guarantees the type, so this cast only matters for a
      // factory result that is not a CacheHolder, which is reported as missing.
      instance as? CacheHolder
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(CacheHolder::class.java.simpleName))
    }.getOrElse {
      // Reached only when the primary stage threw; the chained registry gets the same
      // search-then-factory treatment, and its errors carry a message built by
      // ClassNameHelper.simpleNameOf instead of ServiceRegistry.missingServiceMessage.
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is CacheHolder }
          ?: registry.factories[CacheHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(CacheHolder::class.java))
      // An exception here is not caught, so it leaves invoke directly.
      instance as? CacheHolder
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(CacheHolder::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        TokenManager::class)
    // Same two-stage resolution as CacheHolder, applied to TokenManager.
    val tokenManager: TokenManager = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is TokenManager }
          ?: registry.factories[TokenManager::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(TokenManager::class.java.simpleName))
      instance as? TokenManager
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(TokenManager::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is TokenManager }
          ?: registry.factories[TokenManager::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(TokenManager::class.java))
      instance as? TokenManager
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(TokenManager::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        TokenStorageHolder::class)
    // Same two-stage resolution, applied to TokenStorageHolder.
    val tokenStorageHolder: TokenStorageHolder = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is TokenStorageHolder }
          ?: registry.factories[TokenStorageHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(TokenStorageHolder::class.java.simpleName))
      instance as? TokenStorageHolder
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(TokenStorageHolder::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is TokenStorageHolder }
          ?: registry.factories[TokenStorageHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(TokenStorageHolder::class.java))
      instance as? TokenStorageHolder
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(TokenStorageHolder::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        LinkOpener::class)
    // Same two-stage resolution, applied to LinkOpener.
    val linkOpener: LinkOpener = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is LinkOpener }
          ?: registry.factories[LinkOpener::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(LinkOpener::class.java.simpleName))
      instance as? LinkOpener
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(LinkOpener::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is LinkOpener }
          ?: registry.factories[LinkOpener::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(LinkOpener::class.java))
      instance as? LinkOpener
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(LinkOpener::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        ConfigObserver::class)
    // Same two-stage resolution, applied to ConfigObserver.
    val configObserver: ConfigObserver = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is ConfigObserver }
          ?: registry.factories[ConfigObserver::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ConfigObserver::class.java.simpleName))
      instance as? ConfigObserver
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(ConfigObserver::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is ConfigObserver }
          ?: registry.factories[ConfigObserver::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(ConfigObserver::class.java))
      instance as? ConfigObserver
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(ConfigObserver::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        MarkerI::class)
    // First of two MarkerI lookups with identical code; if this one is satisfied from
    // container.registry, an instance is then in that registry's registeredKeys.
    val markerI1: MarkerI = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is MarkerI }
          ?: registry.factories[MarkerI::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(MarkerI::class.java.simpleName))
      instance as? MarkerI
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(MarkerI::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is MarkerI }
          ?: registry.factories[MarkerI::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(MarkerI::class.java))
      instance as? MarkerI
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(MarkerI::class.java))
    }
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        MarkerI::class)
    // When the previous lookup left a MarkerI in container.registry, firstOrNull returns the first
    // MarkerI there and the factory is not called again. Example: the registry starts with no
    // MarkerI, and the factory creates A and adds it. This lookup then finds A, so markerI1 and
    // markerI2 refer to A.
    val markerI2: MarkerI = runCatching {
      val registry = container.registry
      val instance = registry.registeredKeys.firstOrNull { it is MarkerI }
          ?: registry.factories[MarkerI::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(MarkerI::class.java.simpleName))
      instance as? MarkerI
          ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(MarkerI::class.java.simpleName))
    }.getOrElse {
      val registry = ResultChain.chain(container, container)
      val instance = registry.registeredKeys.firstOrNull { it is MarkerI }
          ?: registry.factories[MarkerI::class]?.invoke()?.also { registry.registeredKeys.add(it) }
              ?: throw SidMessageException(ClassNameHelper.simpleNameOf(MarkerI::class.java))
      instance as? MarkerI
          ?: throw SidMessageException(ClassNameHelper.simpleNameOf(MarkerI::class.java))
    }
    // Argument order must match the AppTokenChecker constructor; the two MarkerI values are passed
    // as the last two arguments.
    return AppTokenChecker(cacheHolder, tokenManager, tokenStorageHolder, linkOpener, configObserver, markerI1, markerI2)
  }
}
