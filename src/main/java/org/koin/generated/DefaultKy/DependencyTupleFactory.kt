/*
 * Builds AuthDependencies from four services taken out of a DependencyContainer. Each one goes
 * through resolve, which logs the requested type and asks the container's registry. If that
 * throws, resolve retries through a ResultChain built from the same container. A registry lookup
 * returns a cached instance, or creates one from a factory keyed by class and caches it, so later
 * resolves of the same type share it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class DependencyTupleFactory(
  private val scope: DependencyContainer,
) : () -> AuthDependencies {
  override fun invoke(): AuthDependencies {
    val primaryDependency = resolve<PrimaryAuthDependency>(scope)
    val authStorage = resolve<AuthStorage>(scope)
    val coroutineScopes = resolve<CoroutineScopes>(scope)
    val authAnalyticsReporter = resolve<AuthAnalyticsReporter>(scope)

    return AuthDependencies(primaryDependency, authStorage, coroutineScopes, authAnalyticsReporter)
  }

  private inline fun <reified T : Any> resolve(container: DependencyContainer): T {
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)

    return runCatching {
      container.registry.lookup<T> { DependencyRegistry.missingServiceMessage(T::class.simpleName) }
    }.recoverCatching {
      // Any exception from the registry lookup leads here, not only a missing service; if this
      // also fails, getOrThrow rethrows this second exception.
      val chain = ResultChain.chain(container, container)
      chain.lookup<T> { missingDependencyMessage(T::class.java) }
    }.getOrThrow()
  }
}

// Returns the first cached instance of T; otherwise creates one from the registered factory and caches it.
internal inline fun <reified T : Any> DependencyRegistry.lookup(message: () -> String): T {
  // Instances are searched in the order they were added, so if several match T, for example
  // subtypes, the earliest one wins.
  var instance: Any? = instances.firstOrNull { it is T }
  if (instance == null) {
    // A missing factory, or one that returns null, throws with the caller's message.
    instance = factories[T::class]?.invoke() ?: throw DependencyNotFoundException(message())
    instances.add(instance)
  }
  return instance as? T ?: throw DependencyNotFoundException(message())
}
