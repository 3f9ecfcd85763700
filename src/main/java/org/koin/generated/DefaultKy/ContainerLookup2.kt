/*
 * Resolves an HttpClientHolder from a dependency container, first in the container's own scope
 * and, if that throws, in a fallback scope, then wraps it in a new OkConnectorHolder. In each
 * scope a stored instance is reused; otherwise the scope's factory builds one, and that scope
 * caches it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ContainerLookup2(
    private val container: DependencyContainer
) : Function0<OkConnectorHolder> {

    override fun invoke(): OkConnectorHolder {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            HttpClientHolder::class,
            "DI CONTAINER",
            null,
            12
        )

        // runCatching also catches exceptions thrown by the factory itself, so a failing factory
        // triggers the fallback just as a missing one does.
        val result = runCatching {
            val scope = DependencyContainer.scopeOf(container)
            var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is HttpClientHolder }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(scope)[HttpClientHolder::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(HttpClientHolder::class.simpleName)
                    )
                // Caching the new instance makes later lookups in this scope return the same
                // object instead of calling the factory again.
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? HttpClientHolder
                ?: throw DependencyNotFoundException(
                    DependencyScope.notFoundMessage(HttpClientHolder::class.simpleName)
                )
        }

        val httpClientHolder = if (result.exceptionOrNull() != null) {
            // Если в собственной области контейнера зависимость не нашлась, ищем в резервной
            val scope = resolveFallbackScope(container, container)
            var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is HttpClientHolder }
            if (instance == null) {
                instance = DependencyScope.factoriesOf(scope)[HttpClientHolder::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(HttpClientHolder::class.java))
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? HttpClientHolder
                ?: throw DependencyNotFoundException(missingDependencyMessage(HttpClientHolder::class.java))
        } else {
            result.getOrThrow()
        }

        return OkConnectorHolder(httpClientHolder)
    }
}
