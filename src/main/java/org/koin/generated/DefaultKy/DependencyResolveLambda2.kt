/*
 * Builds a LinkOpener from five dependencies taken from a DependencyContainer, logging each
 * request before resolving it. resolve tries the container's own registry first and, on any
 * throwable, retries through the registry returned by ResultChain.chain. lookup reuses a matching
 * cached instance, or runs the registered factory and caches its result.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

/**
 * Keeps the container from construction; each invoke builds a new LinkOpener, though its
 * dependencies may come from the cache.
 */
public class DependencyResolveLambda2(private val `$container`: DependencyContainer) : Function0<LinkOpener> {
  override fun invoke(): LinkOpener {
    val container = `$container`
    MergedLogHelpers.e(
        "Запрошена зависимость с добавлением в контейнер - ",
        CacheRepository::class,
        "DI CONTAINER",
        null,
    )
    val cacheRepository = resolve<CacheRepository>(container)
    MergedLogHelpers.e(
        "Запрошена зависимость с добавлением в контейнер - ",
        SessionStorage::class,
        "DI CONTAINER",
        null,
    )
    val sessionStorage = resolve<SessionStorage>(container)
    MergedLogHelpers.e(
        "Запрошена зависимость с добавлением в контейнер - ",
        CoroutineScopes::class,
        "DI CONTAINER",
        null,
    )
    val coroutineScopes = resolve<CoroutineScopes>(container)
    MergedLogHelpers.e(
        "Запрошена зависимость с добавлением в контейнер - ",
        ConfigObserver::class,
        "DI CONTAINER",
        null,
    )
    val configObserver = resolve<ConfigObserver>(container)
    MergedLogHelpers.e(
        "Запрошена зависимость с добавлением в контейнер - ",
        GeneralRamStorage::class,
        "DI CONTAINER",
        null,
    )
    val generalRamStorage = resolve<GeneralRamStorage>(container)
    val result = LinkOpener(cacheRepository,sessionStorage,coroutineScopes,configObserver,generalRamStorage)
    return result
  }
}

// Looks the dependency up in the container's own registry; any failure there falls back to the chained registry.
private inline fun <reified T : Any> resolve(container: DependencyContainer): T {
    val kclass = T::class
    return try {
        // The message lambda runs only when lookup fails, so the error text is built only then.
        getRegistry(container).lookup(kclass) { missingServiceMessage(kclass.simpleName) }
    } catch (e: Throwable) {
        // This catch also takes exceptions thrown inside a factory, not just a missing
        // registration.
        val parentRegistry = ResultChain.chain(container, container)
        parentRegistry.lookup(kclass) { missingDependencyMessage(T::class.java) }
    }
}

private fun <T : Any> ServiceRegistry.lookup(kclass: KClass<T>, message: () -> String): T {
    // The first cached object that is an instance of kclass or of its subtypes wins, even one
    // cached for a different requested type.
    registeredAbstractions.forEach { dep ->
      if (kclass.isInstance(dep)) {
        val result = kclass.cast(dep)
        return result
      }
    }
    @Suppress("UNCHECKED_CAST")
    val factory = factories[kclass] as (() -> Any?)?
    val instance = factory?.invoke() ?: throw SidMessageException(message())
  // Cached before the cast, so the next lookup of a compatible type finds it in the scan above.
  registeredAbstractions.add(instance)
  return kclass.safeCast(instance) ?: throw SidMessageException(message())
}
