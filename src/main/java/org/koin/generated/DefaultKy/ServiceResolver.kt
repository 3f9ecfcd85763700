/*
 * Resolves a ServiceDependency from the container given to the constructor and returns it wrapped
 * in a new ServiceHolder. The lookup first checks for an existing instance in the registry.
 * Otherwise it runs the registered factory and caches its product. Any exception there, including
 * a not-found one, repeats the same steps on the fallback registry, which throws
 * DependencyNotFoundException on a miss.
 */
package org.koin.generated.DefaultKy

class ServiceResolver(
  private val container: DependencyContainer,
) : () -> ServiceHolder {
  override fun invoke(): ServiceHolder {
        // The local copy shadows the field, and both the main and the fallback lookups use it.
        val container = this.container
        // clazz is used only for the log entry below.
        val clazz = ServiceDependency::class
        androidx.compose.foundation.text.selection.DependencyLog.request(
          "Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)

        val result = runCatching {
          val registry = DependencyContainer.registryOf(container)
          var found: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is ServiceDependency }
          if (found == null) {
            found = DependencyRegistry.factoriesOf(registry)[ServiceDependency::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ServiceDependency::class.simpleName))
            DependencyRegistry.instancesOf(registry).add(found)
          }
          found as? ServiceDependency
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ServiceDependency::class.simpleName))
        }

        // On failure, resolve again from the fallback registry.
        val instance: ServiceDependency = if (result.exceptionOrNull() != null) {
          // The same container is passed as both arguments.
          val registry = ContainerRegistries.fallbackRegistry(container, container)
          var found: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is ServiceDependency }
          if (found == null) {
            found = DependencyRegistry.factoriesOf(registry)[ServiceDependency::class]?.invoke()
              ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(ServiceDependency::class.java))
            // Caching the factory product lets later calls return it from the instance list
            // without running the factory again.
            DependencyRegistry.instancesOf(registry).add(found)
          }
          found as? ServiceDependency
            ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(ServiceDependency::class.java))
        } else {
          result.getOrThrow()
        }
        // Each call makes a new holder, even when the wrapped ServiceDependency is an instance
        // that was already cached.
        return ServiceHolder(instance)
      }
}
