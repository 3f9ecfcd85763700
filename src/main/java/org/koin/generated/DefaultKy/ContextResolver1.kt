/*
 * Resolves a Context from the current container. It logs the request, then looks for an existing
 * Context in the container's registry. If there is none, it runs the registered Context factory
 * and caches the result in the instance list. If any of that throws, the same steps are repeated
 * on the fallback registry, where a miss throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import android.content.Context

object ContextResolver1 : () -> Context {
  override fun invoke(): Context {
        val container = ContainerProvider.current()
        val clazz = Context::class
        androidx.compose.foundation.text.selection.DependencyLog.request(
          "Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)

        // runCatching also catches the not-found exceptions thrown inside, so a miss in the main
        // registry still reaches the fallback registry.
        val result = runCatching {
          val registry = DependencyContainer.registryOf(container)
          // The first Context in the instance list wins, so list order decides between duplicates.
          var found: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is Context }
          if (found == null) {
            found = DependencyRegistry.factoriesOf(registry)[Context::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
            // Caching the product means later calls find it here and do not run the factory again.
            DependencyRegistry.instancesOf(registry).add(found)
          }
          found as? Context
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
        }

        // On failure, resolve again from the fallback registry.
        if (result.exceptionOrNull() != null) {
          val registry = ContainerRegistries.fallbackRegistry(container, container)
          var found: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is Context }
          if (found == null) {
            found = DependencyRegistry.factoriesOf(registry)[Context::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
            DependencyRegistry.instancesOf(registry).add(found)
          }
          return found as? Context
            ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
        }
        return result.getOrThrow()
      }
}
