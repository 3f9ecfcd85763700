/*
 * Resolves a Dependency and wraps it in a new SidAuthFeaturesHolder each time it is invoked. It
 * logs the request, then searches the container's scope. An existing instance of the type is
 * reused; otherwise the registered factory creates one, which is stored in that scope. If this
 * attempt throws, the same lookup runs on the scope returned by ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Получает зависимость из контейнера Koin, а при неудаче — через резервную цепочку,
 * и returns SidAuthFeaturesHolder.
 */
internal class ContainerResolver2(
        private val container: DependencyContainer,
): () -> SidAuthFeaturesHolder
{

    override fun invoke(): SidAuthFeaturesHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency::class, "DI CONTAINER", null, 12)
        // runCatching turns any exception from the first scope into a failed Result, so the
        // fallback runs instead of the error propagating. That covers a missing factory or an
        // instance of the wrong type.
        val resolved = runCatching {
            val scope = container.scope
            var instance: Any? = scope.instances.firstOrNull { it is Dependency }
            if (instance == null) {
                instance = scope.factories[Dependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(Dependency::class.simpleName))
                // Stores the new instance so later calls find it through firstOrNull and do not
                // call the factory again.
                scope.instances.add(instance)
            }
            instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(Dependency::class.simpleName))
        }
        val dependency = if (resolved.exceptionOrNull() != null) {
            // Основной контейнер не дал зависимость — берём её из резервной области
            val scope = ResultChain.chain(container, container)
            var instance: Any? = scope.instances.firstOrNull { it is Dependency }
            if (instance == null) {
                instance = scope.factories[Dependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(Dependency::class.java))
                scope.instances.add(instance)
            }
            // Failures in the fallback scope are not caught and propagate out of invoke.
            instance as? Dependency
                ?: throw DependencyNotFoundException(missingDependencyMessage(Dependency::class.java))
        } else {
            resolved.getOrThrow()
        }
        return SidAuthFeaturesHolder(dependency)
    }

}
